// Stand-in for the stylus handwriting controller that sampling.FlowCollector reads; no app job uses it.
package sampling

internal class SampleController(val interceptAll: Boolean, val onSlopExceeded: () -> Boolean)
