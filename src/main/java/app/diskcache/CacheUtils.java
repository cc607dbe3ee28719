/*
 * Disk-cache helpers for Gson conversion between objects and UTF-8 JSON bytes, MD5 hex hashing,
 * and quiet closing. Conversion failures are not thrown; they are reported through
 * AppConfig2.reporter with the class and JSON text. HEX_DIGITS is filled by the static block and
 * used by md5.
 */
package app.diskcache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.AppConfig2;
import com.google.gson.TypeAdapterFactory;
import com.torveria.duapp.common.helper.json.SafeJsonReader;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public final
class CacheUtils
{
  /**
   * Null is ignored, and checked exceptions from close are swallowed, but runtime exceptions are
   * rethrown to the caller.
   */
  public static
  void closeQuietly(@Nullable Closeable closeable)
  {
    if(closeable!=null)
    {
      try
      {
        closeable.close();
      }

      catch(RuntimeException e)
      {
        throw e;
      }

      catch(Exception ignored)
      {

      }
    }
  }

  /**
   * Parses UTF-8 JSON bytes into the given type with the shared Gson; if parsing throws, it
   * reports the error and returns null.
   */
  public static
  Object fromJson3(@NonNull Type clazz,@NonNull byte[] bytes)
  {
    Charset charset=StandardCharsets.UTF_8;

    ByteArrayInputStream byteArrayInputStream=new ByteArrayInputStream(bytes);

    SafeJsonReader reader=new SafeJsonReader(new java.io.InputStreamReader(byteArrayInputStream,charset));

    // The reader keeps the raw bytes so the catch block can rebuild the JSON text for the report.
    reader.rawBytes=bytes;

    Object obj;

    try
    {
      obj=GsonHelper.getGson().fromJson(reader,clazz);
    }

    catch(Exception e)
    {
      String json=new String(reader.rawBytes,charset);

      HashMap<String, String> hashMap=new HashMap();

      hashMap.put("class",clazz.toString());

      hashMap.put("json",json);

      AppConfig2.reporter.report(e,"app_error_GsonHelper_fromJson",hashMap);

      obj=null;
    }

    return obj;
  }

  public static
  final char[] HEX_DIGITS;

  /**
   * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
   * charset; if MD5 is unavailable it logs a warning and returns the input unchanged.
   */
  public static
  String md5(@NonNull String secret)
  {
    try
    {
      MessageDigest algorithm=MessageDigest.getInstance("MD5");

      algorithm.update(secret.getBytes());

      byte[] digest=algorithm.digest();

      StringBuffer hexString=new StringBuffer();

      for(int i=0;i<digest.length;++i)
      {
        char[] hexDigits=HEX_DIGITS;

        // The mask after the shift handles negative bytes: 0xF0 (-16) sign-extends, shifts and
        // masks to 15, giving 'f', and its low nibble 0 then gives '0'.
        int a=(digest[i]>>>4)&0xF;

        char c=hexDigits[a];

        hexString.append(c);

        hexDigits=HEX_DIGITS;

        a=digest[i]&0xF;

        c=hexDigits[a];

        hexString.append(c);
      }

      return hexString.toString();
    }

    catch(NoSuchAlgorithmException e)
    {
      AppConfig2.logger.warn("md5","没有这个加密算法请检查JDK版本");
    }

    return secret;
  }

  /**
   * Serializes with the shared Gson into UTF-8 bytes; a non-null value is written by its runtime
   * class rather than a declared type.
   */
  public static
  byte[] toJson2(@NonNull Object value)
  {
    Writer writer;

    ByteArrayOutputStream bos=new ByteArrayOutputStream();

    OutputStreamWriter outputStreamWriter=new OutputStreamWriter(bos,StandardCharsets.UTF_8);

    writer=(Writer)outputStreamWriter;

    TypeAdapterFactory factory=GsonHelper.typeAdapterFactory;

    try
    {
      if(value!=null)
      {
        JsonWriter jsonWriter=new JsonWriter(writer);

        jsonWriter.setLenient(true);

        jsonWriter.setSerializeNulls(GsonHelper.getGson().serializeNulls());

        GsonHelper.getGson().toJson(value,value.getClass(),jsonWriter);
      }

      else
      {
        GsonHelper.getGson().toJson(value,writer);
      }

      // Flushing moves the encoder's buffered characters into bos before its bytes are taken.
      writer.flush();
    }

    catch(Exception e)
    {
      HashMap<String, String> hashMap=new HashMap();

      hashMap.put("class",value!=null?value.getClass().toString():null);

      hashMap.put("json",value.toString());

      AppConfig2.reporter.report(e,"app_error_GsonHelper_toJson",hashMap);
    }

    closeQuietly(outputStreamWriter);

    return bos.toByteArray();
  }

  static
  {
    new HashMap();

    char[] hexDigits=new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9','a', 'b', 'c', 'd', 'e', 'f'};

    HEX_DIGITS=hexDigits;
  }
}
