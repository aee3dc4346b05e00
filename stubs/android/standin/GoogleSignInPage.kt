// Stands in for Google's sign-in page (Play services' SignInHubActivity, which needs Play services): its answer to the app's sign-in intent carries the account a run supplies (account; its server auth code is the address).
package standin

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status

object GoogleSignInPage {
    @JvmStatic var account: String? = null

    @JvmStatic fun answer(): Intent = Intent().putExtra("googleSignInStatus", if (account == null) Status.RESULT_CANCELED else Status.RESULT_SUCCESS)
        .putExtra("googleSignInAccount", account?.let { GoogleSignInAccount.zab("""{"id":"$it","email":"$it","serverAuthCode":"$it","expirationTime":"${Long.MAX_VALUE / 1000}","obfuscatedIdentifier":"$it","grantedScopes":[]}""") })
}
