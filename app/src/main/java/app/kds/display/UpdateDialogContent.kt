/*
 * Provides the composable bodies of the update dialog, chosen by kind. One is a confirm text
 * button disabled while the download flag is set. Another is a column showing the offered version,
 * optional release notes and a downloading notice. A third is an outlined text field bound to a
 * string state with a remembered change callback. For these, the composer and change flags arrive
 * as the two arguments. Any other kind acts as an equality check, returning true only when the
 * arguments equal the payload and the captured state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kds.display

import app.vuelvemas.kds.domain.model.AppReleaseResponse

import callbacks.StateCallback

import editing.DisplayTransformation

import lambdas.ComposableLambdas

import androidx.compose.foundation.layout.Arrangement
import layout.ColumnLayout

import material.Buttons
import material.TextElements
import material.TextFields

import androidx.compose.ui.node.ComposeUiNode

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier

import textinput.KeyboardSettings

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

import widgets.StatefulContent

class UpdateDialogContent(
    val payload: Any?,
    val kind: Int,
    val downloadingState: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind 2 and swaps the argument order: the string state becomes downloadingState and the
     * boolean state becomes payload.
     */
    constructor(downloadingState: MutableState<String>, payload: MutableState<Boolean>) : this(payload, 2, downloadingState)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // Renders unless the bits masked by 3 equal 2 and the composer is skipping: changed 2
            // while skipping skips, and changed 0 renders.
            if ((changed and 3) != 2 || !composer.skipping) {
                val isDownloading = (downloadingState as MutableState<Boolean>).value
                // Enabled is the inverse of the download flag, so the button is disabled from the
                // moment the flag turns true.
                Buttons.textButton(payload as () -> Unit, null, !isDownloading, null, null, null, null, null, null, DialogSlots.buttonContent, composer, 0x30000000, 506)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) != 2 || !composer.skipping) {
                // Column layout node holding the release texts.
                val modifier = Modifier
                val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Node creation requires an Applier; without one, invalidApplier stops
                // composition.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created on first composition, and on recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only on insertion or when it differs from
                // the remembered copy, which avoids redundant node updates.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val release = payload as AppReleaseResponse
                TextElements.text(
                    "Versión ${release.versionName} está disponible.",
                    null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                // Each optional text sits in its own replace group, so the nodes after it keep
                // their slots when it appears or disappears.
                composer.startReplaceGroup(-441181367)
                val releaseNotes = release.releaseNotes
                if (releaseNotes != null) {
                    TextElements.text(
                        "\nNovedades:\n$releaseNotes",
                        null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-441178215)
                if ((downloadingState as MutableState<Boolean>).value) {
                    TextElements.text(
                        "\nDescargando actualización...",
                        null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
                    )
                }
                composer.endReplaceGroup()
                // Closes the column node opened by startReusableNode; every text above becomes its
                // child.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) != 2 || !composer.skipping) {
                val e1 = downloadingState as State<String>
                val value = e1.value
                composer.startReplaceGroup(432563452)
                var rememberedBackInvokeCallback = composer.rememberedValue()
                val obj = Composer.Empty
                val g0 = payload as MutableState<Boolean>
                // The callback is built once, on first composition, and cached in the composer, so
                // later recompositions pass the same instance to the text field.
                if (rememberedBackInvokeCallback === obj) {
                    rememberedBackInvokeCallback = StateCallback(e1, 0, g0)
                    composer.updateRememberedValue(rememberedBackInvokeCallback)
                }
                val onValueChange = rememberedBackInvokeCallback as (String) -> Unit
                composer.endReplaceGroup()
                // The boolean state is passed both to the slot lambda and as a field argument, so
                // a change to it recomposes both.
                TextFields.outlined(
                    value, onValueChange, null, false, false, null,
                    ComposableLambdas.create(1346325868, StatefulContent(2, g0), composer),
                    null, null, null, null, null, null, g0.value, DisplayTransformation(), KeyboardSettings(8, 123),
                    null, true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8200124
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Compares the arguments with equals: the pair (payload, downloadingState) returns
            // true and any other pair returns false.
            p1 == payload && p2 == downloadingState
        }
    }
}
