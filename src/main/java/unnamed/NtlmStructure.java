package unnamed;

/** Stands for smbj's NtlmPacket. */
public class NtlmStructure extends com.hierynomus.ntlm.messages.NtlmPacket {
}
