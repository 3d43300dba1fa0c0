/*
 * Holds one Preferences DataStore in a nullable field that stays null until init is called with a
 * Context.
 */
package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object PreferencesStore {

    var dataStore: DataStore<Preferences>? = null

    /**
     * preferencesDataStore returns a delegate that keeps a single DataStore per process for this
     * file name.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "WanAndroidDataStore")

    fun init(context: Context) {
        dataStore = context.dataStore
    }
}
