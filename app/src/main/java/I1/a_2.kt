package I1

import theme.AppColors

/** Colours of the toolbar. */
object a_2 {
    /** The toolbar icons' tint. */
    @JvmField
    val f: Long = AppColors.toolbarContent
}
