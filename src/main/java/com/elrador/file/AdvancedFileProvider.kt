/*
 * A FileProvider that hands out cache files grouped into buckets and limits how many files each
 * bucket keeps. Creating a file, or any provider call on a URI, records the current time for that
 * URI in a JSON map kept in preferences, and a delete drops its entry. Before query, insert,
 * update and openFile, processCache groups the recorded URIs by parent directory, maps each group
 * to a Bucket and deletes the least recently touched entries beyond that bucket's limit. Each
 * store read parses the preferences afresh, and each change rewrites the whole map.
 */
package com.elrador.file

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.util.GsonUtils
import com.elrador.com.data.preferences.ElraDorPreferences
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import timber.log.Timber

class AdvancedFileProvider : FileProvider() {
    companion object {
        private const val CACHE_DIR = "afp"

        private const val PERSISTENCE_KEY = "afp_data"

        @JvmStatic
        fun createNewFile(context: Context, bucket: Bucket, filename: String): Pair<File, Uri>? {
            try {
                // The bucket key becomes the directory name, which processCache later reads back
                // as the parent path segment.
                val dir = File("${context.cacheDir.absolutePath}/$CACHE_DIR/${bucket.key}/")
                dir.mkdirs()

                val f = File(dir, filename)
                // If the file already exists, createNewFile returns false and the existing file is
                // reused without being truncated.
                f.createNewFile()

                val uri = FileProvider.getUriForFile(context, "com.pelvenex.clientApp.fileProvider", f)
                // Recording the URI here puts the new file in the store, so it counts toward its
                // bucket's limit.
                touch(uri)

                return if (uri != null) {
                    f to uri
                } else {
                    null
                }
            } catch (e: IOException) {
                Timber.e(e, "Failed to create new file")
                return null
            }
        }

        /**
         * The store getter deserializes a fresh copy, so a change made by f is kept only through
         * the write that follows it.
         */
        private fun updateStore(f: (Store) -> Unit) {
            val store = store
            f(store)
            persistence.addOrUpdateString(PERSISTENCE_KEY, GsonUtils.GSON.toJson(store))
        }

        private fun touch(uri: Uri) {
            updateStore { store ->
                store.uris[uri.toString()] = System.currentTimeMillis()
            }
        }

        private fun remove(uri: Uri) {
            updateStore { store ->
                store.uris.remove(uri.toString())
            }
        }

        private val persistence by lazy {
            ElraDorPreferences.getInstance(ElraDorApplication.context)
        }

        private val store: Store
            get() {
                val storeStr = persistence.getString(PERSISTENCE_KEY)
                val store = storeStr?.let {
                    GsonUtils.GSON.fromJson(it, Store::class.java)
                }
                // A missing or empty preference yields an empty store.
                return store ?: Store(mutableMapOf())
            }
    }

    override fun onCreate(): Boolean {
        Timber.v("onCreate")
        return super.onCreate()
    }

    override fun getType(uri: Uri): String? {
        Timber.v("getType: $uri")
        touch(uri)
        return super.getType(uri)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        Timber.v("query: $uri")
        processCache()
        touch(uri)
        return super.query(uri, projection, selection, selectionArgs, sortOrder)!!
    }

    override fun insert(uri: Uri, values: ContentValues): Uri {
        Timber.v("insert: $uri")
        processCache()
        touch(uri)
        return super.insert(uri, values)!!
    }

    override fun update(uri: Uri, values: ContentValues, selection: String?, selectionArgs: Array<out String>?): Int {
        Timber.v("update: $uri")
        processCache()
        touch(uri)
        return super.update(uri, values, selection, selectionArgs)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        Timber.v("delete: $uri")
        // processCache prunes through this method, so pruned files also leave the store before the
        // file itself is deleted.
        remove(uri)
        return super.delete(uri, selection, selectionArgs)
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        Timber.v("openFile: $uri ($mode)")
        processCache()
        touch(uri)
        return super.openFile(uri, mode)!!
    }

    private fun processCache() {
        Timber.v("processCache")
        val store = store
        val entries = store.uris.entries.map {
            Uri.parse(it.key) to it.value
        }
        val mapped = mutableMapOf<String, MutableList<Pair<Uri, Long>>>()
        entries.forEach {
            // The bucket is the parent directory of the file
            val bucket = it.first.pathSegments.run { take(size - 1).last() }
            mapped.getOrPut(bucket) { mutableListOf() }.add(it)
        }

        val mappedBuckets = mapped.mapKeys { Bucket.fromKey(it.key) }

        mappedBuckets.forEach { (bucket, list) ->
            if (bucket == null) {
                Timber.e("Unknown bucket $bucket")
                return@forEach
            }

            if (list.size <= bucket.maxEntries) {
                return@forEach
            }

            Timber.v("pruning $bucket...")
            // Keep the most recently touched entries, delete the oldest ones
            val sorted = list.sortedByDescending { it.second }
            // With 13 entries and maxEntries 10, the list is sorted newest first, so takeLast(3)
            // selects the three oldest timestamps.
            val toBePruned = sorted.takeLast(list.size - bucket.maxEntries)
            toBePruned.forEach {
                delete(it.first, null, null)
            }
        }
    }

    enum class Bucket(val key: String, val maxEntries: Int) {
        /**
         * The key is both the directory name under the cache folder and the value fromKey matches
         * on.
         */
        STATEMENTS("statements", 10);

        companion object {
            fun fromKey(key: String): Bucket? {
                return values().find { it.key == key }
            }
        }
    }

    /**
     * Maps each URI string to its last touch time in milliseconds and is stored as JSON through
     * Gson.
     */
    private data class Store(val uris: MutableMap<String, Long>)
}
