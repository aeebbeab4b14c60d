// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid): the artifact is served, but
// the real client gets its id and token through the device's Google Play services and Google's
// servers, which this host lacks. It hands out an instance id and a token, both made from random UUIDs
// once per process, through an already completed Task.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {

  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
  private final String token = id + ":" + UUID.randomUUID();

  private FirebaseInstanceId() {
  }

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public Task<InstanceIdResult> getInstanceId() {
    return Tasks.forResult(new InstanceIdResult() {
      @Override
      public String getId() {
        return id;
      }

      @Override
      public String getToken() {
        return token;
      }
    });
  }
}
