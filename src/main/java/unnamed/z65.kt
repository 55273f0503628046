package unnamed

import androidx.compose.runtime.saveable.SaverScope

/** A name of androidx.compose.runtime.saveable.SaverScope (build B); [of] gives a real scope this name. */
interface z65 : SaverScope {
    companion object {
        @JvmStatic
        fun of(scope: SaverScope): z65 = scope as? z65 ?: object : z65, SaverScope by scope {}
    }
}
