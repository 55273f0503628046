/*
 * Declares password lookup over this package's Resource wrapper; real() adapts any implementation
 * to sshj's own PasswordFinder.
 */
package unnamed;

/** sshj's PasswordFinder. */
public interface PasswordFinder {
    char[] reqPassword(Resource resource);

    boolean shouldRetry(Resource resource);

    default net.schmizz.sshj.userauth.password.PasswordFinder real() {
        // Captured so the anonymous adapter forwards both calls to this finder, wrapping each sshj
        // Resource in a fresh Resource first.
        PasswordFinder finder = this;
        return new net.schmizz.sshj.userauth.password.PasswordFinder() {
            @Override
            public char[] reqPassword(net.schmizz.sshj.userauth.password.Resource<?> resource) {
                return finder.reqPassword(new Resource(resource));
            }

            @Override
            public boolean shouldRetry(net.schmizz.sshj.userauth.password.Resource<?> resource) {
                return finder.shouldRetry(new Resource(resource));
            }
        };
    }
}
