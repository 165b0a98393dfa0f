/*
 * Declares only the contract for blocking. Both calls take the other user's id and deliver the
 * outcome as a Flow of Result wrapping the reply model.
 */
package com.cyvira.common.block

import com.cyvira.common.block.model.BlockUserResponse
import com.cyvira.common.block.model.UnblockUserResponse
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/** Blocking and unblocking another user; each call emits Loading, then its result. */
interface BlockUserRepository {
    fun blockUser(userId: String): Flow<Result<BlockUserResponse>>

    fun unblockUser(userId: String): Flow<Result<UnblockUserResponse>>
}
