/*
 * Integer codes for a room's state: empty or occupied, clean or dirty, locked or abnormally
 * locked. The modify code is 9, which leaves a gap after 5.
 */
package com.evnetix.mobileclient.define;

public class RoomStatusDefine {

	public static final int RM_STATUS_EMPTY_CLEAN  = 0;   /* 房间状态，空房且干净 */
	public static final int RM_STATUS_EMPTY_DIRTY  = 1;   /* 房间状态，空房且未打扫 */
	public static final int RM_STATUS_KEEP_CLEAN   = 2;   /* 房间状态，住客干净房 */
	public static final int RM_STATUS_KEEP_DIRTY   = 3;   /* 房间状态，住客脏房 */
	public static final int RM_STATUS_LOCKED       = 4;   /* 房间状态，锁房 */
	public static final int RM_STATUS_EXCEPT_LOCKED= 5;   /* 房间状态，异常锁房 */
	public static final int RM_STATUS_MODIFY       = 9;   /* 房间状态，修改 */
}
