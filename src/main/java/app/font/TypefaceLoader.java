/*
 * Loads typefaces once and caches them in a concurrent map keyed by the normalised font path.
 * getTypeface checks the cache first. It then checks for a file name stored under the path in MMKV
 * and loads that file from the app's files directory when it exists and is non-empty; otherwise it
 * falls back to the app assets through loadFromAssets. getInstance must run before getTypeface,
 * because it sets the asset manager, the cache, the application context and a listener whose
 * callbacks do nothing.
 */
package app.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.torveria.duapp.common.utils.MmkvUtils;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceLoader
{
    public static TypefaceLoader instance;
    public static Context appContext;
    public static TypefaceListener listener;
    public ConcurrentHashMap typefaceMap;
    public AssetManager manager;

    public TypefaceLoader()
    {
    }

    public static TypefaceLoader getInstance(Context context)
    {
        // The first call builds the instance from this context's assets; later calls return it and
        // ignore their context.
        if (instance == null)
        {
            AssetManager assets = context.getAssets();
            TypefaceLoader loader = new TypefaceLoader();
            loader.manager = assets;
            loader.typefaceMap = new ConcurrentHashMap();
            instance = loader;
            if (appContext == null)
            {
                appContext = context.getApplicationContext();
                listener = new TypefaceListener() {
                    @Override
                    public final void onLog(String msg)
                    {
                    }

                    @Override
                    public final void onError(Throwable error)
                    {
                    }
                };
            }
        }

        return instance;
    }

    public final Typeface getTypeface(String fontPath)
    {
        // A name without a .ttf or .ttc extension gets .ttf appended, so "Roboto" becomes
        // "Roboto.ttf"; an empty path is left unchanged.
        if (!TextUtils.isEmpty(fontPath) && !fontPath.endsWith(".ttf") && !fontPath.endsWith(".ttc"))
        {
            fontPath = fontPath + ".ttf";
        }

        // One font name is redirected to another file before the cache lookup, so both names
        // resolve through the entry stored under the replacement.
        if (Objects.equals(fontPath, "HelveticaNeue-CondensedBold.ttf"))
        {
            fontPath = "DWSans-Wide-Bold.ttf";
        }

        Typeface typeface;
        ConcurrentHashMap map = typefaceMap;
        if (map.containsKey(fontPath))
        {
            Object object = map.get(fontPath);
            return (Typeface) object;
        }

        // Only a stored name ending in .ttf is loaded from disk; any other value goes straight to
        // assets.
        String fileName = (String) MmkvUtils.get("", fontPath, null);
        if (fileName.endsWith(".ttf"))
        {
            File file = new File(appContext.getFilesDir(), fileName);
            if (file.exists() && file.length() > 0)
            {
                try
                {
                    Typeface fromFile = Typeface.createFromFile(file);
                    typeface = fromFile;
                    map.put(fontPath, fromFile);
                    TypefaceListener typefaceListener = listener;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("字体初始化成功:");
                    stringBuilder.append(fontPath);
                    typefaceListener.onLog(stringBuilder.toString());
                }
                catch (Throwable e)
                {
                    // A failed file load falls back to assets and reports the error; the cache
                    // then holds the asset typeface if that load succeeds.
                    typeface = this.loadFromAssets(fontPath);
                    listener.onError(e);
                }
            }
            else
            {
                typeface = this.loadFromAssets(fontPath);
            }
        }
        else
        {
            typeface = this.loadFromAssets(fontPath);
        }

        return typeface;
    }

    public final Typeface loadFromAssets(String fontPath)
    {
        // Returns null without caching when the asset cannot be loaded, so a later call tries
        // again.
        Typeface typeface = null;
        try
        {
            typeface = Typeface.createFromAsset(manager, fontPath);
            typefaceMap.put(fontPath, typeface);
        }
        catch (Throwable ex)
        {
            listener.onError(ex);
        }
        return typeface;
    }

    public interface TypefaceListener
    {
        void onLog(String msg);

        void onError(Throwable error);
    }
}
