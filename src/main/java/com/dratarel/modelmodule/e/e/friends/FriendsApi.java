/*
 * Declares the friend operations: avatar upload, friend settings and membership status, listing
 * and searching friends with an item index and count for paging, fetching one friend's detail, and
 * the friendship actions request, accept, decline, quit and block. Every method reports through
 * the Callback2 it is given and takes a Priority for scheduling. Actions that return no data use
 * Callback2<Object>.
 */
package com.dratarel.modelmodule.e.e.friends;

import android.graphics.Bitmap;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.FriendsMembershipStatus;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.SearchedFriends;

/**
 * Also extends ResultCallback, so implementations must meet that contract as well.
 */
public interface FriendsApi extends ResultCallback {

    void uploadAvatarImage(Priority priority, Bitmap image, Callback2<Integer> request);

    void loadFriendSettings(Priority priority, Callback2<OutputFriendSettings> request);

    void setVpFriendsMembership(Priority priority, FriendsMembershipStatus status,
                                Callback2<FriendsMembershipStatus> request);

    void saveFriendSettings(Priority priority, InputFriendSettings settings,
                            Callback2<Object> request);

    void blockFriendship(Priority priority, Integer memberId, Callback2<Object> request);

    void getMyFriends(Priority priority, Integer itemIndex, Integer itemCnt,
                      Callback2<SearchedFriends> request);

    /**
     * Overload that identifies the friend by a registered id and a mobile id; the overload below
     * takes the registered id alone.
     */
    void getFriendDetail(Priority priority, Integer registeredFriendId,
                         String mobileFriendId, Callback2<FriendDetail> request);

    void searchFriend(Priority priority, String mobileStructuredNumber, Integer itemIndex,
                      Integer itemCnt, Callback2<SearchedFriends> request);

    void getVpFriendsMembership(Priority priority, Callback2<FriendsMembershipStatus> request);

    void getFriendDetail(Priority priority, Integer registeredFriendId,
                         Callback2<FriendDetail> request);

    /**
     * Overload of searchFriend without the mobile number, paging by item index and count only.
     */
    void searchFriend(Priority priority, Integer itemIndex, Integer itemCnt,
                      Callback2<SearchedFriends> request);

    void declineFriendship(Priority priority, Integer friendMemberId,
                           Callback2<Object> request);

    void requestFriendship(Priority priority, Integer friendMemberId, Callback2<Object> request);

    void acceptFriendship(Priority priority, Integer friendMemberId, Callback2<Object> request);

    void quitFriendship(Priority priority, Integer friendMemberId, Callback2<Object> request);

}
