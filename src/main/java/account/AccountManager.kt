package account

import android.content.Context
import app.api.ApiRepository
import app.event.Placeholder
import app.result.ErrorUtils
import app.util.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Keeps the stored account in step with the server; the store itself is UserManager.
 */
object AccountManager {
    /**
     * The collect block runs on the main thread, so the store and the event bus are used from
     * there.
     */
    private val scope = MainScope()

    /** At start: a stored login has its user read again from the server. */
    fun init(context: Context) {
        // Without a stored token there is no login to refresh.
        if (UserManager.getToken().isNotEmpty()) refresh(context)
    }

    /**
     * After a login: the user is read from the server (api/user/center) and stored, then
     * "LoginEvent" tells the open screens (MainActivity reloads the auto-change data).
     */
    fun refresh(context: Context) {
        scope.launch {
            // A failure is only logged, and no LoginEvent is posted.
            ApiRepository.getUserInfo()
                .catch { ErrorUtils.report(it) }
                .collect { result ->
                    result.data?.let { UserManager.saveUser(it) }
                    // Posted for every result, also one without data, which leaves the stored user
                    // as it was.
                    LiveEventBus.get<Placeholder>("LoginEvent").post(Placeholder)
                }
        }
    }

    /** Drops the stored login (user and token). */
    fun clear(context: Context) {
        UserManager.clearLogin()
    }
}
