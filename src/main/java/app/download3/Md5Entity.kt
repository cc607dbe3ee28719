/*
 * Room entity for the Md5Item table that stores, per download URL, an MD5 checksum plus an
 * optional CRC64, result path, real request URL and update time. The URL is the primary key, so
 * each URL has at most one row. equals and hashCode cover every column, so two objects compare
 * equal only when all stored values match.
 */
package app.download3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Md5Item")
internal class Md5Entity(
   @ColumnInfo(name = "update_time") @JvmField val updateTime: Long?,
   @PrimaryKey
   @ColumnInfo(name = "download_url") @JvmField val downloadUrl: String,
   @ColumnInfo(name = "result_path") @JvmField val resultPath: String?,
   @ColumnInfo(name = "md5") @JvmField val md5: String,
   @ColumnInfo(name = "crc64") @JvmField val crc64: String?,
   @ColumnInfo(name = "real_request_url") @JvmField val realRequestUrl: String?
) {
   /**
    * Compares all six columns, not just the primary key, so two entities for the same URL with
    * different checksums or timestamps are unequal.
    */
   override fun equals(other: Any?): Boolean {
      return when {
         this === other -> true
         other is Md5Entity -> {
            downloadUrl == other.downloadUrl &&
                  resultPath == other.resultPath &&
                  md5 == other.md5 &&
                  crc64 == other.crc64 &&
                  realRequestUrl == other.realRequestUrl &&
                  updateTime == other.updateTime
         }
         else -> false
      }
   }

   /**
    * Hashes the same fields that equals compares, using the usual 31 multiplier and treating null
    * optional columns as 0, so equal entities hash equally.
    */
   override fun hashCode(): Int {
      var result = downloadUrl.hashCode()
      result = 31 * result + (resultPath?.hashCode() ?: 0)
      result = 31 * result + md5.hashCode()
      result = 31 * result + (crc64?.hashCode() ?: 0)
      result = 31 * result + (realRequestUrl?.hashCode() ?: 0)
      result = 31 * result + (updateTime?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return buildString {
         append("Md5Item(")
         append("downloadUrl=")
         append(downloadUrl)
         append(", resultPath=")
         append(resultPath)
         append("")
         append(md5)
         append("")
         append(crc64)
         append(", realUrl=")
         append(realRequestUrl)
         append(", updateTime=")
         append(updateTime)
         append("")
      }
   }
}
