/*
 * Checks ApiRepository against the test server through three outcomes. A success answer is parsed
 * into typed data, and once login has stored a token the next request returns that user. A failure
 * code becomes an ApiException holding the server's message and code. A refused token (code -1)
 * also starts PasswordLoginActivity with isTokenInvalid set. Each request is a flow whose first
 * value is awaited inside runBlocking.
 */
package app.api

import app.result.ApiException
import app.result.ErrorUtils
import app.util.UserManager
import com.evvelin.wallpaperapp.AppTest
import com.evvelin.wallpaperapp.server
import com.evvelin.wallpaperapp.newMobile
import com.evvelin.wallpaperapp.ui.page.account.passwordLogin.PasswordLoginActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ApiRepositoryTest : AppTest() {

    /**
     * Runs the request to completion and returns what it threw. error() sits outside runCatching,
     * so a call that returns normally fails the test, and callers can cast the result straight to
     * ApiException.
     */
    private fun failure(call: suspend () -> Unit): Throwable =
        runCatching { runBlocking { call() } }.exceptionOrNull() ?: error("the request did not fail")

    @Test
    fun successParsesThePayloadAndSendsTheToken() {
        val page = runBlocking { ApiRepository.getWallpapers("api/goods/getGoodsList", 1, 2).first() }
        assertEquals(10, page.data!!.lists.size)
        assertEquals(1, page.data!!.more)
        assertTrue(page.data!!.lists.all { it.image!!.startsWith(server.baseUrl()) })

        val mobile = newMobile()
        login(mobile)
        // getUserInfo only answers for the user whose token login(mobile) stored, so the mobile
        // read back must be the fresh number.
        val user = runBlocking { ApiRepository.getUserInfo().first() }.data!!
        assertEquals(mobile, user.mobile)
    }

    @Test
    fun failureCodeCarriesTheServersMessage() {
        val error = failure { ApiRepository.login("123456", newMobile()).first() }
        assertEquals("账号不存在", ErrorUtils.message(error))
        assertEquals(0, (error as ApiException).code)
    }

    @Test
    fun refusedTokenOpensTheLoginScreen() {
        UserManager.saveToken("not-a-token")
        val error = failure { ApiRepository.getUserInfo().first() }
        assertEquals(-1, (error as ApiException).code)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PasswordLoginActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("isTokenInvalid", false))
    }
}
