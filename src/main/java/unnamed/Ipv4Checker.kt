package unnamed

/** Stands for kotlin.text.Regex as WsDiscovery uses it: [isAllowed] is `matches`. */
class Ipv4Checker(pattern: String) {
    private val regex = kotlin.text.Regex(pattern)

    fun isAllowed(input: CharSequence): Boolean = regex.matches(input)
}
