/*
 * Draws the order cards and the recall banner of the kitchen board. OrderCardItem reads the
 * board's view model from LocalKdsViewModel, which must be provided higher up or the lookup fails
 * with "no board". It works out the minutes since the order was created at the state's clock and
 * picks a colour from the warning and critical thresholds. It then hands everything to
 * OrderItemViews.orderItem. orderItem and orderActions each pass restartable an OrderCardContent
 * or a RecallBannerContent that holds their own arguments for redrawing.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.kds.display.FunctionReferenceAdapter
import app.kds.display.KdsViewModel
import app.kds.display.UpdateButtonContent
import app.kds.model.DisplayOrder
import app.kds.model.KdsStatus
import app.settings.ui.OrderCardContent
import app.settings.ui.RecallBannerContent
import app.settings.ui.SecondaryLambdas
import material.action
import material.color
import material.compose
import material.restartable
import material.rowSlot
import material.slot
import theme.AppColors
import java.time.Duration
import java.time.Instant

/** The display view model of the board being shown. */
val LocalKdsViewModel = staticCompositionLocalOf<KdsViewModel> { error("no board") }

/** Minutes since createdAt at the state's clock; null when createdAt does not parse. */
fun minutesSince(createdAt: String, nowMillis: Long): Long? =
    runCatching { Duration.between(Instant.parse(createdAt), Instant.ofEpochMilli(nowMillis)).toMinutes() }.getOrNull()

/** One order in its column (the lazy list's item content). */
fun OrderCardItem(order: DisplayOrder, composer: Composer, changed: Int) = compose(composer) {
    val viewModel = LocalKdsViewModel.current
    // Collected as state, so each change, including currentTimeMillis, recomposes the card and
    // refreshes its minutes.
    val state by viewModel.state.collectAsState()
    // A createdAt that does not parse counts as 0 minutes. Minutes are truncated: created at
    // 12:00:00Z with the clock at 12:07:59Z gives 7.
    val minutes = minutesSince(order.createdAt, state.currentTimeMillis) ?: 0L
    // Critical is checked first, so a card past both thresholds gets the critical colour. With
    // warning 10 and critical 20, 15 minutes gives warning and 25 gives critical.
    val tint = when {
        minutes >= state.criticalMinutes -> AppColors.critical
        minutes >= state.warningMinutes -> AppColors.warning
        else -> AppColors.onTime
    }
    // Built over advanceOrderStatus, which takes the DisplayOrder to move on.
    val advance = FunctionReferenceAdapter(
        1, viewModel, KdsViewModel::class.java, "advanceOrderStatus", "advanceOrderStatus(Lapp/kds/model/DisplayOrder;)V", 0, 0,
    )
    // Minutes are narrowed to Int and flags is 0. The click action advances exactly this card's
    // order.
    OrderItemViews.orderItem(order, tint, minutes.toInt(), 0, action { advance.invoke(order) }, R.o_2(Modifier.padding(6.dp)), androidx.compose.runtime.currentComposer, 0)
}

object OrderItemViews {
    /** The closed lock icon, built once. */
    @JvmField var lockIcon: e0.d_2? = null

    /** The card: folio, customer, minutes in their colour, items, and the next-status button. */
    @JvmStatic
    fun orderItem(order: DisplayOrder, tint: Long, minutes: Int, flags: Int, onClick: z2.a_2, modifier: R.o_2, composer: Composer, changed: Int) =
        restartable(composer, 1_208_000_006, OrderCardContent(order, tint, minutes, flags, onClick, modifier, changed)) {
            Column(modifier.a.fillMaxWidth().background(color(AppColors.card), RoundedCornerShape(8.dp)).padding(10.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With no folio the card shows the number, so number 42 reads "#42".
                    Text(order.folio ?: "#${order.number}", color = color(AppColors.cardText), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.weight(1f))
                    // Only the minutes take the time colour; the other text uses cardText.
                    Text("$minutes min", color = color(tint), fontWeight = FontWeight.Bold)
                }
                // The customer line appears only when a name is present.
                order.customerName?.let { Text(it, color = color(AppColors.cardText)) }
                // One line per item string, in list order; an empty list draws none.
                order.items.forEach { Text(it, color = color(AppColors.cardText)) }
                // Delivered orders get no button, so advance cannot be triggered from a delivered
                // card.
                if (order.status != KdsStatus.DELIVERED) {
                    // The button label comes from UpdateButtonContent, given this order.
                    Button({ onClick.invoke() }, Modifier.fillMaxWidth(), content = rowSlot(N.b_2(false, 13, UpdateButtonContent(2, order))))
                }
            }
        }
}

object OrderActionViews {
    /** The open lock icon, built once. */
    @JvmField var lockOpenIcon: e0.d_2? = null

    /** The recall banner: the delivered order, the seconds left, recall and close. */
    @JvmStatic
    fun orderActions(order: DisplayOrder, secondsLeft: Int, primary: z2.a_2, secondary: z2.a_2, modifier: R.o_2, composer: Composer, changed: Int) =
        restartable(composer, 1_208_000_007, RecallBannerContent(order, secondsLeft, primary, secondary, modifier, changed)) {
            Row(modifier.a.fillMaxWidth().background(color(AppColors.toolbar)).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // With no folio, number 42 and 5 seconds left, this reads "Entregada #42 · 5s".
                Text("Entregada ${order.folio ?: "#${order.number}"} · ${secondsLeft}s", color = color(AppColors.toolbarContent))
                Spacer(Modifier.weight(1f))
                // primary runs from the first button and secondary from the second; their labels
                // come from SecondaryLambdas.
                TextButton({ primary.invoke() }) { slot(SecondaryLambdas.firstLambda)() }
                TextButton({ secondary.invoke() }) { slot(SecondaryLambdas.secondLambda)() }
            }
        }
}
