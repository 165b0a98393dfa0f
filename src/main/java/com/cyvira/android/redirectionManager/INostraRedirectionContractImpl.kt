/*
 * Sends every redirect to the auth screen. The requested redirection model, which may be null, is
 * serialized into an intent extra, and the screen is opened with a fade-in and fade-out animation.
 */
package com.cyvira.android.redirectionManager

import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.selrofen.nostra_login.ui.AuthActivity
import com.cyvira.common.redirection_manager.INostraRedirectionContract
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.serialization.builtins.nullable

class INostraRedirectionContractImpl : INostraRedirectionContract {
    /**
     * Every redirect handed over by NostraRedirectionManager needs a login first, so it goes to the
     * auth screen carrying the requested model.
     */
    override fun redirect(context: Context, model: NostraRedirectionDataModel?) {
        startAuthRedirection(context, model)
    }

    override fun startAuthRedirection(context: Context, model: NostraRedirectionDataModel?) {
        val intent = Intent(context, AuthActivity::class.java)
        // The nullable serializer lets a null model be written too, so the extra is always
        // present; the reading side needs the same key and serializer to restore it.
        intent.putExtra("redirectionDataKey", ObjectSerializer.serialize(NostraRedirectionDataModel.serializer().nullable, model))
        // Fade-in and fade-out replace the default activity transition.
        val activityOptions = ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out)
        context.startActivity(intent, activityOptions.toBundle())
    }
}
