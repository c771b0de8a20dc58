package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config (a server, and its client is not served). Defaults come from
 * the app's XML resource; fetch stands in for the server by reading the published values from the
 * properties file named by the system property remoteconfig.values, and fails when that is unset or
 * unreadable.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo(new FirebaseRemoteConfigSettings.Builder().build());

    /**
     * Unlike Firebase, where getInstance fails until the default FirebaseApp is initialized, this
     * stub builds its instance on first call with no such need.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads {@code <entry><key>…</key><value>…</value></entry>} pairs from an XML resource. */
    public void setDefaults(int resourceId) {
        defaults.clear();
        XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("unreadable remote config defaults", e);
        } finally {
            parser.close();
        }
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        info = new FirebaseRemoteConfigInfo(settings);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /**
     * This stub ignores cacheExpirationSeconds and rereads the file on every call, whereas
     * Firebase skips the server while cached values are younger than that age; its task is also
     * complete before fetch returns, unlike Firebase's, which completes later.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Task<Void> task = new Task<>();
        String file = System.getProperty("remoteconfig.values");
        boolean successful = false;
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                Properties values = new Properties();
                values.load(in);
                fetched = new HashMap<>();
                for (String key : values.stringPropertyNames()) {
                    fetched.put(key, values.getProperty(key));
                }
                successful = true;
            } catch (IOException e) {
                // An unreadable file is a failed fetch, as an unreachable server would be.
            }
        }
        task.setComplete(successful);
        return task;
    }

    /** Makes the last fetched values the active ones; false when there are none not yet activated. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}
