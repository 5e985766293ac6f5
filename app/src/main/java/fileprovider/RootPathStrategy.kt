/*
 * Builds a map from root names to canonical directories, read from the `FILE_PROVIDER_PATHS` XML
 * meta-data of the content provider registered under one authority. The provider is looked up
 * through the package manager. Its XML is then walked one start tag at a time, and each known tag
 * resolves to a base directory that the tag's optional path is appended to. `belongsToRoot` tests
 * by whole path segments whether a path lies under one of those roots. A caller builds the
 * strategy with `fromProvider` and then reads `roots`. The constructor alone leaves `roots` empty.
 */
package fileprovider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import org.xmlpull.v1.XmlPullParser
import java.io.File

/** FileProvider's path strategy: the named roots of the provider's paths XML, by authority. */
class RootPathStrategy(val authority: String) {
    /**
     * Keyed by each tag's name attribute; a later tag with the same name replaces the earlier
     * directory.
     */
    val roots = HashMap<String, File>()

    /**
     * In `belongsToRoot`, the slash appended to root makes the match segment-wise: "/data/files"
     * holds "/data/files/a" but not "/data/filesX". A root of "/" already ends in a slash, so any
     * absolute path belongs to it.
     */
    companion object {
        /** Whether path lies in root (or is root). */
        fun belongsToRoot(path: String, root: String): Boolean =
            path == root || path.startsWith(if (root.endsWith("/")) root else "$root/")

        /** Reads the roots from the FILE_PROVIDER_PATHS meta-data of the provider with this authority. */
        fun fromProvider(context: Context, authority: String): RootPathStrategy {
            // The strategy is created first so that each parsed tag can add to its `roots` map.
            val strategy = RootPathStrategy(authority)
            // `GET_META_DATA` is needed so that the provider info carries the meta-data that
            // `loadXmlMetaData` reads.
            val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?: throw IllegalArgumentException("Couldn't find meta-data for provider with authority $authority")
            val parser = info.loadXmlMetaData(context.packageManager, "android.support.FILE_PROVIDER_PATHS")
                ?: throw IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data")
            // Walks the whole document; text, end tags and other events are skipped by the next
            // line.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // A tag not listed here, or a directory that is missing (no external files or
                // cache directory), gives null, and the `continue` drops that tag.
                val base = when (parser.name) {
                    "root-path" -> File("/")
                    "files-path" -> context.filesDir
                    "cache-path" -> context.cacheDir
                    "external-path" -> Environment.getExternalStorageDirectory()
                    "external-files-path" -> context.getExternalFilesDirs(null).firstOrNull()
                    "external-cache-path" -> context.externalCacheDirs.firstOrNull()
                    else -> null
                } ?: continue
                // The name attribute is read with no namespace, so it must be written unprefixed
                // in the XML.
                val name = parser.getAttributeValue(null, "name")
                // With no path attribute, the root is the base directory itself.
                val path = parser.getAttributeValue(null, "path") ?: ""
                // `canonicalFile` resolves ".." and symbolic links, so roots are compared in their
                // real form.
                strategy.roots[name] = File(base, path).canonicalFile
            }
            // Returns the roots found, possibly none when the XML lists no known tag.
            return strategy
        }
    }
}
