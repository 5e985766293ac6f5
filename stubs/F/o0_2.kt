// Stand-in for a Compose runtime state class that H0.f_2 names; no app job uses it.
package F

import androidx.compose.runtime.MutableState

class o0_2(state: MutableState<Any?>) : g0_2(state)
