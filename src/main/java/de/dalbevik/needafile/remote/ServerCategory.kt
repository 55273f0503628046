package de.dalbevik.needafile.remote

/** A user-made group of servers on the Servers page ([ServerCategoriesStore]). */
data class ServerCategory(val id: String, val name: String)
