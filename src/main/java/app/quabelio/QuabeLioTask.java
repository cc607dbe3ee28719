/*
 * Configures crash-protection switches when the task runs, each gated by comparing a fresh
 * ConfigCenter random draw with a remotely configured rate. In order it sets the BadToken catch
 * flag in MMKV and the BadTokenChecker statics, passes dump-all-threads rules to CrashUploadHelper
 * and reports stored dump results from SharedPreferences, hooks MediaCodec protection on API level
 * 30 or in EnvFlags mode, and persists the fold-window context catch settings to MMKV.
 * MediaCodecCallback carries the hook's log and event output.
 */
package app.quabelio;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.base.delegate.crash.CrashUploadHelper;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duhook.CrashMediaCodecProtection;
import com.torveria.duapp.libs.rollbackSdk.Rollback;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.activity.fix.BadTokenChecker;
import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.task2.TaskBootstrap;
import maps.MapFactory;

public final
class QuabeLioTask
  extends TaskBootstrap
{
  public
  final MediaCodecCallback callback=new MediaCodecCallback(
                                                          );

  public
  QuabeLioTask(@NonNull Application application)
  {
    super(application,"TASK_FixSystemCrashTask",true);
  }

  @Override
  public final
  void onTaskRun(@NonNull String name)
  {
    boolean flag;
    double dump_all_threads;
    String actual_dump_all_threads;
    SharedPreferences localSharedPreferences;
    SharedPreferences.Editor local_editor;
    Map<String, ?> entries;
    HashMap<String, String> extras;
    MediaCodecCallback codecCallback;
    int hook;
    double rate;
    boolean enabled;
    String messages;
    String stacks;
    // When the BadToken rollback is active, the persisted catch flag is forced off and no BadToken
    // rate or setting is read.
    if(Rollback.shouldRollback("BadToken"))
  {
      AppLogger.info("Du-BaseApplication BadToken fix rollback");
      MMKV.mmkvWithID("mmkv_key_crash_info_java",2).putBoolean("enable_activity_bad_token_catch",false);
  }

  else
  {
    // Each rate check draws a new random value; with the -1 default, an absent rate key misses for
    // any non-negative draw.
    if (ConfigCenter.getConfig().getRandom() <= RemoteConfigHelper.getDouble(
            -1., "bad_token", "rate_catch_activity_bad_token")) {
      // On a hit the persisted flag takes the remote value, defaulting to false; on a miss the
      // previously stored value is left as it was.
      flag = RemoteConfigHelper.getBoolean("bad_token", "catch_activity_bad_token", false);
      MMKV.mmkvWithID("mmkv_key_crash_info_java", 2).putBoolean("enable_activity_bad_token_catch", flag);
    } else {
      AppLogger.info("Du-BaseApplication BadToken rate miss");
    }
    // A second, independent draw gates the BadTokenChecker statics; the Android 9 lifecycle check
    // inside needs a third draw and is reached only when this one hits.
    if (ConfigCenter.getConfig().getRandom() <= RemoteConfigHelper.getDouble(
            -1., "bad_token", "activity_bad_token_rate")) {
      BadTokenChecker.fixEnabled = RemoteConfigHelper.getBoolean("bad_token", "fix_activity_bad_token", false);
      BadTokenChecker.maxScanCount = RemoteConfigHelper.getInt(
              0, "bad_token", "activity_bad_token_query_count");
      if (ConfigCenter.getConfig().getRandom() <= RemoteConfigHelper.getDouble(
              -1., "bad_token", "activity_check_on_android_9_rate")) {
        BadTokenChecker.checkLifecycleState = RemoteConfigHelper.getBoolean(
                "bad_token",
                "check_activity_destroy_timeout_on_android_9", false);
      } else {
        AppLogger.info("ActivityLifecycleManager BadToken android 9 rate miss");
      }
    } else {
      AppLogger.info("ActivityLifecycleManager BadToken rate miss");
    }
  }
  // On a hit the rules are the remote string; on a miss they are an empty string. Either value is
  // passed to configDumpAllThreads.
  dump_all_threads=ConfigCenter.getConfig().getRandom();

  if(dump_all_threads<=RemoteConfigHelper.getDouble(-1.D,"crash_monitor","rate_dump_all_threads"))
  {
    actual_dump_all_threads=RemoteConfigHelper.getString("crash_monitor","rules_dump_all_threads","");
  }

  else
  {
    AppLogger.info("Du-BaseApplication DumpAllThreads rate miss");
    actual_dump_all_threads="";
  }

  CrashUploadHelper.configDumpAllThreads(WidgetGlobal.application,actual_dump_all_threads);

  // The rules are read again here without a rate draw, so stored dump results are reported and
  // removed whenever rules are configured, even when this run missed the sample.
  if(!TextUtils.isEmpty(RemoteConfigHelper.getString("crash_monitor","rules_dump_all_threads","")))
  {
    localSharedPreferences=WidgetGlobal.application.getSharedPreferences("crash_upload_helper",0);

    local_editor=localSharedPreferences.edit();

    entries=localSharedPreferences.getAll();

    if(entries==null||entries.isEmpty())
    {

    }

    else
    {
      Set<String> keys=entries.keySet();

      for(String key:keys)
      {
        // Only keys with the dump_all_result_ prefix and a non-null value are sent, with the key
        // as String1 and the value's text as String2.
        if(!TextUtils.isEmpty(key)&&(key.startsWith("dump_all_result_")&&entries.get(key)!=null))
        {
          extras=MapFactory.createMap("String1",key);

          extras.put("String2",entries.get(key).toString());

          BM.app().reportEvent("crash_dump_all_threads",extras);

          try
          {
            // A failing removal is only logged and the loop goes on, so that entry stays stored
            // and can be reported again on a later run.
            local_editor.remove(key).apply();
          }

          catch(Throwable e)
          {
            AppLogger.error("Du-BaseApplication reportCrashDumpAllThreads Exception " + e.getMessage());
          }
        }
      }
    }
  }
  // The MediaCodec hook is considered only on API level 30 (Android 11) or when EnvFlags.enabled
  // is set; in the latter case the rollback cannot disable it.
  if(EnvFlags.enabled||Build.VERSION.SDK_INT==30)
  {
    if(Rollback.shouldRollback("fixAndroid11MediaCodecStopCrash")&&!EnvFlags.enabled)
    {
      codecCallback=this.callback;
      codecCallback.info("fixAndroid11MediaCodecStopCrash disabled: Rollback");
    }

    else
    {
      // The rate defaults to 1, so when the key is absent any draw up to 1 installs the hook.
      rate=RemoteConfigHelper.getDouble(1.D,"CrashPreProtection","fix_android11_codec_rate_v557");

      if(ConfigCenter.getConfig().getRandom()<=rate)
      {
        codecCallback=this.callback;
        codecCallback.info("fixAndroid11MediaCodecStopCrash enabled: true, random <= rate, start hook, hookModel:0");

        // A prepare_hook event goes out before hooking, and a hook event with the returned status
        // and debug flag goes out after; both pass through MediaCodecCallback.report, which adds
        // String1.
        HashMap<String, String> reportMap = new HashMap<>();
        reportMap.put("String3", "prepare_hook");
        reportMap.put("Long1", "1"); reportMap.put("Long3", String.valueOf(0));
        reportMap.put("String4", String.valueOf(rate));
        codecCallback.report("CrashPreProtection", reportMap);

        // The hook gets the debug flag, this callback for its logs and events, the application
        // context and 0, the same value logged as hookModel and reported as Long3.
        hook=CrashMediaCodecProtection.hook(EnvFlags.enabled,this.callback,instance.getApplicationContext(),0);
        codecCallback.info(String.format("fixAndroid11MediaCodecStopCrash hook finish status: %d, debug: %s",hook,EnvFlags.enabled));

        reportMap = new HashMap<>();
        reportMap.put("String3", "hook");
        reportMap.put("Long1", String.valueOf(hook));
        reportMap.put("Long2", EnvFlags.enabled ? "1" : "0"); reportMap.put("Long3", String.valueOf(0));
        codecCallback.report("CrashPreProtection", reportMap);
      }

      else
      {
        this.callback.info("fixAndroid11MediaCodecStopCrash disabled: random > rate");
      }
    }
  }
  // The fold-window block sits in a catch-all, so a config or MMKV failure is logged rather than
  // propagating out of onTaskRun.
  try
  {
    rate=RemoteConfigHelper.getDouble(1.D,"CrashPreProtection","fix_fold_window_phone_valid_context_565_rate");

    if(ConfigCenter.getConfig().getRandom()<=rate)
    {
      enabled=true;
    }

    else
    {
      enabled=false;
    }

    AppLogger.tag("Du-BaseApplication").info("fixFoldWindowPhoneValidContext enabled: "+enabled);

    // When disabled, empty messages and stacks are stored, so values persisted by an earlier run
    // are overwritten along with the flag.
    if(!enabled)
    {
      messages="";
    }

    else
    {
      messages=RemoteConfigHelper.getString("CrashPreProtection","fix_fold_window_phone_valid_context_messages","Tried to obtain display from a Context not associated with one. Only visual Contexts (such as Activity or one created with Context#createWindowContext) or ones created with Context#createDisplayContext are associated with displays. Other types of Contexts are typically related to background entities and may return an arbitrary display.");
    }

    if(!enabled)
    {
      stacks="";
    }

    else
    {
      stacks=RemoteConfigHelper.getString("CrashPreProtection","fix_fold_window_phone_valid_context_stacks","android.content.ContextWrapper#getDisplay,androidx.window.extensions.layout.WindowLayoutComponentImpl#shouldReportDisplayFeatures,androidx.window.extensions.layout.WindowLayoutComponentImpl#getWindowLayoutInfo,androidx.window.common.DeviceStateManagerFoldingFeatureProducer#notifyFoldingFeatureChange");
    }

    // All three MMKV values are written on every run, enabled or not, and a null remote string is
    // stored as empty.
    MMKV.mmkvWithID("mmkv_key_crash_info_java",2).putBoolean("unsupported_operation_catch_enabled",enabled);

    MMKV.mmkvWithID("mmkv_key_crash_info_java",2).putString("unsupported_operation_catch_messages",messages==null?"":messages);

    MMKV.mmkvWithID("mmkv_key_crash_info_java",2).putString("unsupported_operation_catch_stacks",stacks!=null?stacks:"");
  }

  catch(Throwable throwable)
  {
    AppLogger.tag("Du-BaseApplication").error("fixFoldWindowPhoneValidContext error",null,throwable);
  }
  }

  public
  static
  final class MediaCodecCallback
    implements CrashMediaCodecProtection.CrashMediaCodecLogger
  {
    /**
     * Logs the section and params before adding String1, so the log lacks that key. The caller's
     * map is then changed in place and always sent as a CrashPreProtection event; the name given
     * is used only in the log.
     */
    @Override
    public final
    void report(String name,HashMap params)
    {
      AppLogger.tag("Du-BaseApplication").info("section:"+name+", extras:"+params.toString());

      params.put("String1","fixAndroid11MediaCodecStopCrash");

      BM.app().reportEvent("CrashPreProtection",params);
    }

    @Override
    public final
    void info(String msg)
    {
      AppLogger.tag("CrashPreProtection").info(msg);
    }
  }
}
