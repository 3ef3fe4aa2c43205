// Stand-in for Meizu push (com.meizu.cloud): the notification settings handed to a receiver.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
