package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

/** A name of androidx.datastore.core.DataStore, here of Preferences. */
public interface w01 extends DataStore<Preferences> {
}
