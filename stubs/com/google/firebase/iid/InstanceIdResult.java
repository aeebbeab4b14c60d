// Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid): the result of
// FirebaseInstanceId.getInstanceId(), read by ElraDorApplication.initFCMToken.
package com.google.firebase.iid;

public interface InstanceIdResult {

  String getId();

  String getToken();
}
