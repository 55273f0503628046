package unnamed;

/** sshj's Buffer.PlainBuffer. */
public class PlainBuffer extends net.schmizz.sshj.common.Buffer<PlainBuffer> {
}
