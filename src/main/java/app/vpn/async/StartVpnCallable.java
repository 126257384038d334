/*
 * Starts the VPN when called. It rejects the call if the state is already starting or started,
 * then creates a fresh CancellationTokenSource and marks the state starting. It builds
 * StartArguments, applies them and, when reconnect handling is on but the tunnel is not kept,
 * posts a foreground notification. It then clears recorded errors, passes the arguments to K,
 * restores the transport from extras and returns the new source's token.
 */
package app.vpn.async;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.garletra.livelocation.numberlocator.R;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class StartVpnCallable implements Callable<Object> {
  public final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService;
  public final String serverLocation;
  public final String accessToken;
  public final session.SessionParams connectParams;
  public final Bundle extras;

  public StartVpnCallable(
      com.anchorfree.vpnsdk.vpnservice.h_2 vpnService,
      String serverLocation,
      String accessToken,
      session.SessionParams connectParams,
      Bundle extras) {
    this.vpnService = vpnService;
    this.serverLocation = serverLocation;
    this.accessToken = accessToken;
    this.connectParams = connectParams;
    this.extras = extras;
  }

  @Override
  public final Object call() throws errors.WrongStateException {
    final com.anchorfree.vpnsdk.vpnservice.h_2 vpnService = this.vpnService;
    final String serverLocation = this.serverLocation;
    final String accessToken = this.accessToken;
    final session.SessionParams connectParams = this.connectParams;
    final Bundle extras = this.extras;


    vpnService.n_2.debug(null, "Start vpn call");
    // Either flag blocks the start. The debug line also records whether F, where
    // ConnectChainBuilder stores its chain, is set.
    if (vpnService.o.isStarting() || vpnService.o.isStarted()) {
      vpnService.n_2.debug(null, "Fail to start VPN. startVpnTaskRef "
              + (vpnService.F == null ? "is null" : "is not null")
              + ", isStarting: " + vpnService.o.isStarting()
              + ", isStarted: " + vpnService.o.isStarted());
      throw new errors.WrongStateException("Wrong state to call start");
    }
    final config.StartArguments startResult;

    // This source is handed to the service through i before j(null) and markStarting run, and its
    // token is what call returns.
    bolts.CancellationTokenSource startVpnTaskCompletionSource = new bolts.CancellationTokenSource();
    vpnService.i(startVpnTaskCompletionSource);
    vpnService.j(null);
    vpnService.o.markStarting();
    startResult = vpnService.C.create(serverLocation, accessToken, connectParams, extras, vpnService.o.startInfo);
    // Each flag is the inverse of its keep option: with keepTunnel true and keepSession false, z
    // becomes disabled and A enabled. Both are set before C.apply receives the same arguments.
    vpnService.z.enabled = !startResult.keepTunnel;
    vpnService.A.enabled = !startResult.keepSession;
    vpnService.C.apply(startResult);

    AFVpnService afVpnService = (AFVpnService) vpnService.B;
    // a reconnect that does not keep the tunnel goes to the foreground with the configured notification
    com.anchorfree.vpnsdk.reconnect.a_2 reconnectConfig = afVpnService.y;
    Objects.requireNonNull(reconnectConfig);
    // With k true and keepTunnel false, reconnect is false and the foreground branch below runs;
    // with k false, both branches are skipped.
    boolean reconnect = reconnectConfig.k && startResult.keepTunnel;
    if (reconnect) {
      afVpnService.n.info("tunnel will survive on reconnect");
    }

    if (reconnectConfig.k && !reconnect) {
      reconnectConfig = afVpnService.y;
      Objects.requireNonNull(reconnectConfig);
      config.NotificationConfig remoteNotification = reconnectConfig.i;

      afVpnService.n.debug(null, "startForeground");
      helpers.NotificationHelper notificationHelper = afVpnService.q;
      Objects.requireNonNull(notificationHelper);
      int notificationId = 3333;
      String channelId = remoteNotification.channelId;
      // On API 26 and later, the channel must exist before the builder below binds the
      // notification to its id. Without a NotificationManager, no channel is created.
      if (Build.VERSION.SDK_INT >= 26) {
        String channelName = notificationHelper.context.getResources().getString(R.string.default_connect_channel_title);
        String channelDescription = notificationHelper.context.getResources().getString(R.string.default_connect_channel_description);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 3);
        notificationChannel.setDescription(channelDescription);
        NotificationManager notificationManager = notificationHelper.context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
          notificationManager.createNotificationChannel(notificationChannel);
        }
      }

      Notification.Builder notificationBuilder = Build.VERSION.SDK_INT >= 26
              ? new Notification.Builder(notificationHelper.context, channelId)
              : new Notification.Builder(notificationHelper.context);
      Notification notification = notificationBuilder.setContentTitle(remoteNotification.title).setContentText(remoteNotification.text).setSmallIcon(remoteNotification.smallIcon).build();
      afVpnService.startForeground(notificationId, notification);
      afVpnService.d();
    }

    com.anchorfree.vpnsdk.vpnservice.i_2 errorRegistry = vpnService.p;
    // The clear runs under the registry's own monitor on every start, whether or not the
    // notification branch ran.
    synchronized(errorRegistry) {
      com.anchorfree.vpnsdk.vpnservice.i_2.f.debug(null, "clear errors");
      errorRegistry.b.clear();
    }
    reconnectConfig = vpnService.K;
    Objects.requireNonNull(reconnectConfig);
    reconnectConfig.j(startResult);
    vpnService.n_2.debug(null, "Initiate start VPN commands sequence");
    VpnTransportBase vpnTransport = vpnService.D;
    Objects.requireNonNull(vpnTransport);
    // Restoring the transport is the last step, after state, flags and errors are set.
    vpnTransport.onRestore(extras);
    return startVpnTaskCompletionSource.getToken();
  }
}
