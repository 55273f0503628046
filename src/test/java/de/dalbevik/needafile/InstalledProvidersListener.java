package de.dalbevik.needafile;

import java.nio.file.spi.FileSystemProvider;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Loads the JVM's installed file system providers once, before any test, outside Robolectric's sandbox. Loaded later
 * from inside it (Robolectric's native runtime unpacks its fonts through a zip file system), the SFTP test server's
 * provider meets sandbox copies of its own classes and the whole provider list fails.
 */
public class InstalledProvidersListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        FileSystemProvider.installedProviders();
    }
}
