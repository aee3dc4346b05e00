package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

// The account paths beyond sign-in: the signed-in user's details and devices.
public class Account implements StandInServer.Module {
    public StandInServer.Reply route(StandInServer server, StandInServer.Request r) {
        return null;
    }

    /** A user of the data file by user name, for tests that look at or change what the server holds. */
    public static JsonObject user(String userName) {
        for (JsonElement o : StandInServer.instance.data.getAsJsonArray("organizations")) {
            JsonObject u = StandInServer.find(o.getAsJsonObject().getAsJsonArray("users"), "userName", userName);
            if (u != null) return u;
        }
        return null;
    }
}
