/*
 * Stores and reads image records in the image_user table of a bundled asset database managed by
 * SQLiteAssetHelper. Callers get one shared instance from getInstance, then call the suspend
 * methods to list, insert, delete or update rows. Each method switches to the IO dispatcher, locks
 * on that instance, opens a database handle and closes it in its finally block. Errors from the
 * query or write come back as Result.failure rather than being thrown. Reads map seven columns
 * including id; insert and update write the other six from ImageUser.
 */
package com.rallelio.aiimage.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.rallelio.aiimage.model.local.ImageUser
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whatever name and version are passed, the superclass always receives DATABASE_NAME and
 * DATABASE_VERSION.
 */
class UserDatabase(
    context: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteAssetHelper(
    context,
    DATABASE_NAME, factory, DATABASE_VERSION
) {
    var context = context

    /**
     * Used only by getInstance, so outside code goes through the shared instance.
     */
    private constructor(context: Context) : this(context, DATABASE_NAME, null, DATABASE_VERSION) {
        this.context = context
    }

    companion object {
        private var instance: UserDatabase? = null
        public var PWD = ""
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "db_image_ai_new.db"
        /**
         * The first null check skips locking once the instance exists; the second, inside the
         * lock, stops two threads that both passed the first check from each building an instance.
         */
        fun getInstance(context: Context): UserDatabase {
            if (instance == null) {
                synchronized(this) {
                    PWD = ""
                    if (instance == null) {
                        instance = UserDatabase(context)
                    }
                }
            }
            return instance!!
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The lock on the instance keeps the four operations from overlapping, so one caller cannot
     * close the shared handle while another still uses it.
     */
    suspend fun getAllImage(): Result<List<ImageUser>> = withContext(Dispatchers.IO) { synchronized(this@UserDatabase) {
        val db = this@UserDatabase.readableDatabase

        val cursor: Cursor = try {
            // If the query throws, this returns at once; no cursor exists yet to close.
            db.rawQuery("SELECT * FROM image_user", null)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }

        try {
            val images = mutableListOf<ImageUser>()

            // use closes the cursor even when a column lookup throws partway through the rows.
            cursor.use {
                while (it.moveToNext()) {
                    // getColumnIndexOrThrow throws if a column is missing; the catch below turns
                    // that into a failure. An empty table yields success with an empty list.
                    val id = it.getInt(it.getColumnIndexOrThrow("id"))
                    val prompt = it.getString(it.getColumnIndexOrThrow("prompt"))
                    val url = it.getString(it.getColumnIndexOrThrow("image_url"))
                    val createAt = it.getString(it.getColumnIndexOrThrow("create_at"))
                    val styleId = it.getInt(it.getColumnIndexOrThrow("style_id"))
                    val sizeCanvas = it.getString(it.getColumnIndexOrThrow("canvas"))
                    val type = it.getInt(it.getColumnIndexOrThrow("type"))

                    val imageUser = ImageUser(
                        id,
                        prompt,
                        url,
                        createAt,
                        styleId,
                        sizeCanvas,
                        type
                    )
                    images.add(imageUser)
                }
            }

            return@withContext Result.success(images)
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        } finally {
            db.close()
        }
    } }

    suspend fun insertImage(imageUser: ImageUser): Result<Long> = withContext(Dispatchers.IO) { synchronized(this@UserDatabase) {
        val db = this@UserDatabase.writableDatabase
        try {
            // id is not set here, so the new row's id comes from the table's own key or default.
            val contentValues = ContentValues().apply {
                put("prompt", imageUser.prompt)
                put("image_url", imageUser.imageUrl)
                put("create_at", imageUser.date)
                put("style_id", imageUser.styleId)
                put("canvas", imageUser.sizeCanvas)
                put("type", imageUser.type)
            }

            // insert reports errors by returning -1 instead of throwing, hence the explicit check;
            // any other value is the new row id.
            val newRowId = db.insert("image_user", null, contentValues)
            if (newRowId != -1L) {
                return@withContext Result.success(newRowId)
            } else {
                return@withContext Result.failure(Exception("Insert failed"))
            }
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        } finally {
            db.close()
        }
    } }

    suspend fun removeImage(imageId: Int): Result<Int> = withContext(Dispatchers.IO) { synchronized(this@UserDatabase) {
        val db = this@UserDatabase.writableDatabase
        try {
            val rowsAffected =
                db.delete("image_user", "id = ?", arrayOf(imageId.toString()))
            // Zero rows is a failure, e.g. imageId 42 absent gives "No record found with ID: 42".
            return@withContext if (rowsAffected > 0) {
                Result.success(rowsAffected)
            } else {
                Result.failure(Exception("No record found with ID: $imageId"))
            }
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        } finally {
            db.close()
        }
    } }

    suspend fun updateImage(imageUser: ImageUser): Result<Int> = withContext(Dispatchers.IO) { synchronized(this@UserDatabase) {
        val db = this@UserDatabase.writableDatabase
        try {
            val contentValues = ContentValues().apply {
                put("prompt", imageUser.prompt)
                put("image_url", imageUser.imageUrl)
                put("create_at", imageUser.date)
                put("style_id", imageUser.styleId)
                put("canvas", imageUser.sizeCanvas)
                put("type", imageUser.type)
            }

            // Overwrites all six columns of the row whose id equals imageUser.id; the id itself is
            // never changed.
            val rowsAffected = db.update(
                "image_user",
                contentValues,
                "id = ?",
                arrayOf(imageUser.id.toString()) // Update condition using image ID
            )

            return@withContext if (rowsAffected > 0) {
                Result.success(rowsAffected)
            } else {
                Result.failure(Exception("No record found with ID: ${imageUser.id}"))
            }
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        } finally {
            db.close()
        }
    } }
}
