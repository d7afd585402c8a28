/*
 * Keeps one Socket.IO connection to the server_url resource, created on the first start command
 * and reused by later ones. Each start intent can join a room (event type 1) or send a message to
 * a room (event type 4), and other types only ensure the connection. Each incoming "message" event
 * is rebroadcast locally as a string extra, and destroying the service disconnects.
 */
package com.security.fakechat.ui.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rallarix.AnonymousPROJECTZORGO.R;

import io.socket.client.IO;
import io.socket.client.Socket;

public class SocketIOService extends Service {
    private Socket socket;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (socket == null) {
            socket = IO.socket(java.net.URI.create(getString(R.string.server_url)));
            // The listener is registered before connect so no early event is missed, and the
            // payload reaches receivers in its toString form.
            socket.on("message", args -> LocalBroadcastManager.getInstance(this).sendBroadcast(
                    new Intent("android.zeroprojects.mafia.activity.ON_MESSAGE_RECEIVED").putExtra("message", args[0].toString())));
            socket.connect();
        }
        String roomId = intent.getStringExtra("extra_room_id");
        int eventType = intent.getIntExtra("extra_event_type", 0);
        if (eventType == 1) {
            socket.emit("join", roomId);
        } else if (eventType == 4) {
            socket.emit("message", roomId, intent.getStringExtra("extra_data_message"));
        }
        // Not sticky: after the process is killed nothing restarts the service, so a fresh start
        // intent must rejoin the room.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (socket != null) {
            socket.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
