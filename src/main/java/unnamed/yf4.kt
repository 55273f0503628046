package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.reflect.KProperty

/**
 * A name of datastore-preferences' preferencesDataStore delegate (Android only): one Preferences
 * DataStore per app files folder, in datastore/theme_settings.preferences_pb, made on first use with
 * the given migrations and scope.
 */
class yf4(
    private val produceMigrations: (Context) -> Any?,
    private val scope: CoroutineScope,
) : zm4 {
    private val stores = HashMap<File, w01>()

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any = synchronized(stores) {
        val context = (thisRef as Context).applicationContext ?: thisRef
        val file = File(context.filesDir, "datastore/theme_settings.preferences_pb")
        stores.getOrPut(file) {
            @Suppress("UNCHECKED_CAST")
            val migrations = produceMigrations(context) as List<DataMigration<Preferences>>
            val store = PreferenceDataStoreFactory.create(migrations = migrations, scope = scope) { file }
            object : w01, DataStore<Preferences> by store {}
        }
    }
}
