package app.settings.ui

import F.g0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import material.compose

/** The kiosk PIN dialog's confirm: the stored PIN closes the dialog and unlocks; another shows the error. */
class SectionClickAction(
    val pin: String,
    val onUnlock: z2.a_2,
    val dialogShown: g0_2,
    val text: g0_2,
    val error: g0_2,
) : z2.a_2 {
    override fun invoke(): Any {
        if (text.value == pin) {
            G2.H_2.g(dialogShown, false)
            text.value = ""
            G2.H_2.h(error, false)
            onUnlock.invoke()
        } else {
            G2.H_2.h(error, true)
        }
        return Unit
    }
}

private fun label(text: String) = z2.n_2 { composer, _ ->
    compose(composer as Composer) { Text(text) }
}

object IconButtonContents {
    @JvmField val navigationIcon = N.b_2(false, 1, label("Cancelar"))
    @JvmField val sectionIcon = N.b_2(false, 2, label("Confirmar"))
}

object ScreenContent {
    /** The kiosk PIN dialog's title. */
    @JvmField val main = label("Salir del modo quiosco")
    /** The recall banner's buttons. */
    @JvmField val secondaryFirst = label("Recuperar")
    @JvmField val secondarySecond = label("Cerrar")
    /** The toolbar's labels beside the sound and kiosk toggles. */
    @JvmField val toolbarThird = label("Sonido")
    @JvmField val toolbarFourth = label("Quiosco")
}

