/*
 * Lists a remote directory by sending READDIR requests on this handle until a status reply ends
 * the listing. Each batch reply adds entries to one LinkedList; each entry is built from the
 * handle's path, the entry name and its attributes. A status code of 3 returns the collected list.
 * Any other status fails through the packet, and any other packet type fails through ErrorHelper.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedList;

public final class ReadDirCommand extends RemoteHandle {
  public LinkedList listDirectory() throws IOException {
    SftpRequester sftp = (SftpRequester) requester;
    var list = new LinkedList();
    while (true) {
      SftpPacket packet = (SftpPacket) sftp.request(newRequest(PacketType.READDIR)).retrieve(30000L);
      // Arrow cases do not fall through. After a batch is read, the while loop sends the next
      // READDIR request.
      switch (packet.type.ordinal()) {
        // a batch of directory entries
        case 24 -> {
          var count = (int) packet.readUInt32();
          for (int i = 0; i < count; i++) {
            String name = packet.readString(sftp.engine.charset);
            // Of the two strings in each entry, only the first, the name, is kept; the second is
            // skipped before the attributes are read.
            packet.skipString();
            EntryAttributes attributes = packet.readAttributes();
            PathParts file = new PathParts((String) this.path, name);
            var fileInfo = new DirEntry(file, attributes);
            // Do not add the current and parent directory to the list.
            if (!".".equals(name) && !"..".equals(name)) {
              list.add(fileInfo);
            }
          }
        }
        // a status reply; status 3 ends the listing
        case 21 -> {
          int statusCode = packet.readStatusCode();
          if (statusCode != 3) {
            packet.failWithStatus(statusCode);
            throw null;
          }
          return list;
        }
        default -> {
          ErrorHelper.throwWith("Unexpected packet: ", packet.type);
          return null;
        }
      }
    }
  }

  public ReadDirCommand(SftpRequester sftp, String dirname, byte[] dirnameBytes) {
    super(sftp, dirname, dirnameBytes);
  }
}
