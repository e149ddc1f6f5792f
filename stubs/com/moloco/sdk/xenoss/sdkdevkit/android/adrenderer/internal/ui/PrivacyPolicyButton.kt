// Stand-in for the Moloco SDK's privacy policy button (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.ui.Modifier
import z0.ComposerImpl

/**
 * Shows the privacy button ("privacy", its content the policy's URL; a tap runs onClick) and
 * reports it to onButtonRendered. modifier only places and draws it: there is no layout here.
 */
fun PrivacyPolicyButton(modifier: Modifier, privacyUrl: String, onClick: () -> Unit, onButtonRendered: (AdButton) -> Unit) {
    ComposerImpl.current().emit("privacy", privacyUrl, onClick)
    onButtonRendered(AdButton("privacy"))
}
