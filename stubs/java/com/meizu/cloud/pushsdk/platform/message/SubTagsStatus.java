// Stand-in for Meizu push (com.meizu.cloud): a status report handed to a receiver.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
