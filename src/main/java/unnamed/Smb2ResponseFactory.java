/*
 * Builds the typed response for an incoming SMB2 message and fills it from the connection's
 * receive buffer. The header's command picks an empty response class. The header status then
 * decides whether the bytes are parsed as that command's normal body or as an error body stored on
 * the packet. Either way the packet takes the context's header and buffer, and the buffer is left
 * at the header's messageEnd.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;

/**
 * Creates and reads the response packet that matches the command of a received SMB2 message.
 */
public final class Smb2ResponseFactory {

    public static final AppLogger log = AppLoggers.forClass(Smb2ResponseFactory.class);

    /**
     * Needs connectionContext.header to be an Smb2Header and its buffer an Smb2Buffer.
     * requestPacket is read only for command ordinal 11, where it has to be an IoctlRequest.
     */
    public static Smb2Packet createResponse(Smb2Packet requestPacket, PacketData connectionContext) throws PacketReadException {
        Smb2Packet smb2Packet;
        PacketHeader header = (PacketHeader) connectionContext.header;
        Smb2Buffer buffer = (Smb2Buffer) connectionContext.buffer;
        Smb2Command command = ((Smb2Header) header).command;
        // The response type is chosen by the position of the command in its enum
        switch (command.ordinal()) {
            case 0:
                NegotiateResponse negotiate = new NegotiateResponse();
                smb2Packet = negotiate;
                negotiate.capabilities = EnumSet.noneOf(Capability.class);
                break;
            case 1:
                smb2Packet = new SessionSetupResponse();
                break;
            case 2:
                smb2Packet = new LogoffResponse();
                break;
            case 3:
                smb2Packet = new TreeConnectResponse();
                break;
            case 4:
                // SimpleResponse serves several commands, which are told apart only by the byte
                // given to its constructor.
                smb2Packet = new SimpleResponse((byte) 6);
                break;
            case 5:
                CreateResponse create = new CreateResponse();
                smb2Packet = create;
                // These defaults stay in place when the error path below returns without calling
                // read, and so does the empty capability set given to the negotiate response.
                create.oplockLevel = OplockLevel.SMB2_OPLOCK_LEVEL_NONE;
                create.createContexts = Collections.emptyList();
                break;
            case 6:
                smb2Packet = new CloseResponse();
                break;
            case 7:
                smb2Packet = new SimpleResponse((byte) 2);
                break;
            case 8:
                smb2Packet = new ReadResponse();
                break;
            case 9:
                smb2Packet = new WriteResponse();
                break;
            case 10:
                smb2Packet = new SimpleResponse((byte) 3);
                break;
            case 11:
                smb2Packet = new IoctlResponse();
                break;
            case 12:
                smb2Packet = new CancelResponse();
                break;
            case 13:
                smb2Packet = new SimpleResponse((byte) 1);
                break;
            case 14:
                smb2Packet = new QueryDirectoryResponse();
                break;
            case 15:
                smb2Packet = new SimpleResponse((byte) 0);
                new ArrayList();
                break;
            case 16:
                smb2Packet = new QueryInfoResponse();
                break;
            case 17:
                smb2Packet = new SimpleResponse((byte) 5);
                break;
            case 18:
                smb2Packet = new SimpleResponse((byte) 4);
                break;
            default:
                String rs = "Unknown SMB2 Message Command type: " + command;
                log.logMessage(rs);
                // Ordinals past 18 are logged and then thrown, so no packet is returned for them.
                throw new InvalidPacketException(rs);
        }
        Smb2Header smb2Header = (Smb2Header) header;
        long status = smb2Header.status;
        // Anything but a plain success (259 is pending) is read as an error response,
        // unless the command answers with that status and a normal body
        if (!StatusCodes.isSuccess(status) || status == 259L) {
            // bodyExpected marks the few failing statuses after which a command still carries its
            // normal body. For example, ordinal 8 with status 2147483653 is parsed by read below,
            // while any other failing status for that command gets an error body.
            boolean bodyExpected;
            int commandOrdinal = smb2Header.command.ordinal();
            if (commandOrdinal == 1) {
                bodyExpected = status == 3221225494L;
            } else if (commandOrdinal == 8 || commandOrdinal == 16) {
                bodyExpected = status == 2147483653L;
            } else if (commandOrdinal == 11) {
                long controlCode = ((IoctlRequest) requestPacket).controlCode;
                // For ordinal 11 the accepted status depends on the request's control code. Three
                // codes accept one status, two others accept a different one, and every other code
                // always takes the error path.
                if (controlCode != 1130508L && controlCode != 1163287L && controlCode != 393620L) {
                    bodyExpected = (controlCode == 1327346L || controlCode == 1343730L) && status == 3221225485L;
                } else {
                    bodyExpected = status == 2147483653L;
                }
            } else if (commandOrdinal == 15) {
                bodyExpected = status == 268L;
            } else {
                bodyExpected = false;
            }
            if (!bodyExpected) {
                smb2Packet.buffer = buffer;
                smb2Packet.header = header;
                ValueBox errorContext = new ValueBox((byte) 4, false);
                errorContext.items = new ArrayList();
                Smb2Header errorHeader = (Smb2Header) smb2Packet.header;
                Smb2Buffer errorBuffer = smb2Packet.buffer;
                // Error body layout as read here: two skipped bytes, a one-byte context count, one
                // reserved byte, then a four-byte byte count.
                errorBuffer.skip(2);
                byte contextCount = errorBuffer.readByte();
                errorBuffer.skip(1);
                int byteCount = errorBuffer.readInt();
                // With contexts present, each one has a four-byte value that is read and dropped,
                // plus four skipped bytes, before its error data. With no contexts but a nonzero
                // byte count, one block of error data is read. With neither, one byte is skipped
                // if any remain.
                if (contextCount > 0) {
                    for (int i = 0; i < contextCount; i++) {
                        errorBuffer.readInt();
                        errorBuffer.skip(4);
                        errorContext.readErrorData(errorHeader, errorBuffer);
                    }
                } else if (byteCount > 0) {
                    errorContext.readErrorData(errorHeader, errorBuffer);
                } else if (byteCount == 0 && errorBuffer.available() > 0) {
                    errorBuffer.skip(1);
                }
                smb2Packet.error = errorContext;
                // The position is reset from the header rather than from what was consumed, so a
                // short or long error body cannot shift where the next message starts.
                smb2Packet.buffer.position = ((Smb2Header) smb2Packet.header).messageEnd;
                return smb2Packet;
            }
        }
        smb2Packet.buffer = buffer;
        smb2Packet.header = (PacketHeader) connectionContext.header;
        // read parses the command-specific body; afterwards the position is forced to messageEnd
        // just as on the error path.
        smb2Packet.read(buffer);
        smb2Packet.buffer.position = ((Smb2Header) smb2Packet.header).messageEnd;
        return smb2Packet;
    }
}
