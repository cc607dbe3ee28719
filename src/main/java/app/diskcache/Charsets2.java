/*
 * Shared UTF-8 Charset constant taken from the standard StandardCharsets set.
 */
package app.diskcache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public
final class Charsets2
{
  public static final Charset UTF8=StandardCharsets.UTF_8;
}
