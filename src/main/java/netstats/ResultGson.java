package netstats;

import com.google.gson.Gson;

/** The Gson that writes the blank-screen report's traffic details ("flow_details"). */
public final class ResultGson {
    public static final Gson gson = new Gson();
}
