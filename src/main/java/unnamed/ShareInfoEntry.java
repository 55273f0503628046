/*
 * A final subclass of the library's ShareInfo type that adds no members.
 */
package unnamed;

public final class ShareInfoEntry extends com.rapid7.client.dcerpc.mssrvs.objects.ShareInfo
{
}
