/*
 * Turns a flow of WorkManager WorkInfo updates into a flow of results that carry the worker's
 * output JSON string. A null update, an unfinished one or a finished one without that output maps
 * to a generic error. Exceptions from the upstream flow are turned into a final error result.
 */
package com.cyvira.fileUpload.workManager.upload

import androidx.work.WorkInfo
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class FileUploadManager {

    // Maps the upload worker's state to a result; only a finished work with an output JSON counts as success.
    fun uploadFile(workInfoFlow: Flow<WorkInfo?>): Flow<Result<String>> =
        workInfoFlow.map<WorkInfo?, Result<String>> { workInfo ->
            val errorDefault = Result.Error(ErrorResponse(Failure.UnknownError,"Something went wrong!",null),null)

            // Finished states include failed and cancelled, so those also reach the output check
            // and give errorDefault when no JSON string was written.
            workInfo?.takeIf { it.state.isFinished }?.let {
                val outputData = it.outputData

                outputData.getString("progress")

                outputData.getString("output_json_str")?.let {jsonStr ->  Result.Success(jsonStr) } ?: errorDefault
            }?: errorDefault
        }.catch { cause ->
            emit(Result.Error(ErrorResponse(Failure.UnknownError,"Something went wrong!",cause),null))
        }
}
