@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.kds.display

import app.vuelvemas.kds.domain.model.AppReleaseResponse

import callbacks.StateCallback

import editing.DisplayTransformation

import lambdas.ComposableLambdas

import layout.Arrangements
import layout.ColumnLayout

import material.Buttons
import material.TextElements
import material.TextFields

import node.UiNodeOps

import runtime.ComposerSupport
import runtime.CompositionMarkers
import runtime.NodeApplier
import runtime.ReadableState
import runtime.UiComposer
import runtime.WritableState
import runtime.canSkip
import runtime.currentLocalMap
import runtime.end

import textinput.KeyboardSettings

import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer

import widgets.StatefulContent

class UpdateDialogContent(
    val payload: Any?,
    val kind: Int,
    val downloadingState: Any?,
) : Function2<Any?, Any?, Any?> {
    constructor(downloadingState: WritableState<String>, payload: WritableState<Boolean>) : this(payload, 2, downloadingState)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) != 2 || !composer.canSkip()) {
                val isDownloading = (downloadingState as WritableState<Boolean>).value
                Buttons.textButton(payload as () -> Unit, null, !isDownloading, null, null, null, null, null, null, DialogSlots.buttonContent, composer, 0x30000000, 506)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) != 2 || !composer.canSkip()) {
                // Column layout node holding the release texts.
                val modifier = BaseModifier.empty
                val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = UiNodeOps.constructor
                if (composer.applier !is NodeApplier) {
                    ComposerSupport.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerSupport.setNodeValue(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                ComposerSupport.setNodeValue(composer, localMap, UiNodeOps.setLocalMap)
                val setKeyHash = UiNodeOps.setCompoundKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    io.ktor.client.call.a_2.p(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerSupport.setNodeValue(composer, materialized, UiNodeOps.setModifier)
                val release = payload as AppReleaseResponse
                TextElements.text(
                    "Versión ${release.versionName} está disponible.",
                    null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                composer.startReplaceGroup(-441181367)
                val releaseNotes = release.releaseNotes
                if (releaseNotes != null) {
                    TextElements.text(
                        "\nNovedades:\n$releaseNotes",
                        null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(-441178215)
                if ((downloadingState as WritableState<Boolean>).value) {
                    TextElements.text(
                        "\nDescargando actualización...",
                        null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
                    )
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val composer = p1 as UiComposer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) != 2 || !composer.canSkip()) {
                val e1 = downloadingState as ReadableState<String>
                val value = e1.value
                composer.startReplaceGroup(432563452)
                var rememberedBackInvokeCallback = composer.rememberedValue()
                val obj = CompositionMarkers.empty
                val g0 = payload as WritableState<Boolean>
                if (rememberedBackInvokeCallback === obj) {
                    rememberedBackInvokeCallback = StateCallback(e1, 0, g0)
                    composer.updateRememberedValue(rememberedBackInvokeCallback)
                }
                val onValueChange = rememberedBackInvokeCallback as (String) -> Unit
                composer.end(false)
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
            p1 == payload && p2 == downloadingState
        }
    }
}
