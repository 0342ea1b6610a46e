/*
 * Runs a suspending request block, turns the Retrofit response it yields into an ApiResult, and
 * maps every failure onto an ApiError. executeRequest is a hand-built state machine: a frame
 * object carries the label and the handler across the suspension. When the block returns,
 * handleResponse checks the HTTP layer and then passes the body to processResponse.
 * processResponse reads the application status code. Exceptions thrown at any stage are caught and
 * wrapped through ApiError.fromException, so callers get a failure result instead of a throw.
 */
package unnamed;

import com.talravel.entsearch.entity.ApiResponse;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class ApiCallHandler {
   /**
    * Single shared instance; the private constructor below stops callers from creating others.
    */
   @NotNull public static final ApiCallHandler INSTANCE = new ApiCallHandler();

   private ApiCallHandler() {
   }

   /**
    * XORs the data in place against a repeating key and returns the same array, so the caller's
    * input bytes are overwritten.
    */
   private static byte[] xorWithKey(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int i = 0;

      // k cycles through the key indices independently of i; with five data bytes and a two-byte
      // key, the key indices used are 0, 1, 0, 1, 0.
      for(int k = 0; i < dataLength; k = k == keyLength - 1 ? 0 : k + 1) {
         int index = i;
         data[index] ^= key[k];
         ++i;
      }

      return data;
   }

   /**
    * Un-XORs the bytes and decodes the result as UTF-8; the data array passed in is modified.
    */
   public static String decryptString(byte[] data, byte[] key) {
      return new String(xorWithKey(data, key), StandardCharsets.UTF_8);
   }

   /**
    * Supplies a fallback error text for an application status when the server sent an empty msg;
    * only processResponse calls it.
    */
   private final String messageForStatus(int status) {
      String message;
      switch(status) {
      case -1:
         message = decryptString(new byte[]{}, new byte[]{});
         break;
      case 100:
         message = decryptString(new byte[]{}, new byte[]{});
         break;
      case 101:
         message = decryptString(new byte[]{}, new byte[]{});
         break;
      case 102:
         message = decryptString(new byte[]{}, new byte[]{});
         break;
      case 103:
         message = decryptString(new byte[]{}, new byte[]{});
         break;
      case 210:
         message = decryptString(new byte[]{}, new byte[]{});
         break;
      case 301:
         message = decryptString(new byte[]{}, new byte[]{});
         break;
      case 302:
         message = decryptString(new byte[]{}, new byte[]{});
         break;
      default:
         // Unlisted codes get the status appended to a decoded prefix and closed with a
         // parenthesis, so status 500 ends in "500)".
         message = decryptString(new byte[]{}, new byte[]{}) + status + ")";
      }

      return message;
   }

   @Nullable
   public final <T> Object executeRequest(@NotNull Function1<? super Continuation<? super Response<ApiResponse<T>>>, ? extends Object> block,
         @NotNull Continuation<? super ApiResult<? extends T>> completion) {
      // Suspension frame: label 0 starts the call, label 1 resumes after the block returned
      final class ExecuteRequestContinuation<T> extends ContinuationImpl {
         int label;
         Object result;
         /**
          * Keeps the handler across the suspension so the label 1 branch can call handleResponse
          * on it.
          */
         Object savedHandler;

         public ExecuteRequestContinuation(Continuation completion) {
            super(completion);
         }

         @Override
         @Nullable
         public final Object invokeSuspend(@NotNull Object result) {
            this.result = result;
            // Setting the sign bit marks the frame as resuming; label 1 becomes 0x80000001 here,
            // and the reuse check below subtracts MIN_VALUE to restore 1.
            label |= Integer.MIN_VALUE;
            // A null block is acceptable because the resumption path never reads block.
            Object outcome = ApiCallHandler.this.executeRequest(null, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return outcome;
            }
            return ApiResult.box(outcome);
         }
      }
      ExecuteRequestContinuation frame;
      // The frame is reused only when it is this method's own frame and carries the resume flag;
      // otherwise a fresh frame wraps the caller's continuation.
      reuse: {
         if (completion instanceof ExecuteRequestContinuation) {
            frame = (ExecuteRequestContinuation) completion;
            int frameLabel = frame.label;
            if ((frameLabel & Integer.MIN_VALUE) != 0) {
               frame.label = frameLabel - Integer.MIN_VALUE;
               break reuse;
            }
         }
         frame = new ExecuteRequestContinuation(completion);
      }
      Object result = frame.result;
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      int label = frame.label;
      ApiCallHandler handler;
      Exception error;
      if (label != 0) {
         if (label != 1) {
            // Any label other than 0 or 1 means the frame was driven out of order.
            throw new IllegalStateException(decryptString(new byte[]{}, new byte[]{}));
         }
         handler = (ApiCallHandler) frame.savedHandler;
         try {
            // On resumption the result may carry an exception raised while suspended; rethrowing
            // it here routes it into the same ApiError mapping.
            ResultKt.throwOnFailure(result);
         } catch (Exception ex) {
            error = ex;
            ApiResult.Companion companion = ApiResult.Companion;
            return ApiResult.wrap(ResultKt.createFailure(ApiError.Companion.fromException(error)));
         }
      } else {
         ResultKt.throwOnFailure(result);
         try {
            // The handler and label 1 must be stored before invoking the block, because the block
            // may suspend and resume this method through invokeSuspend.
            frame.savedHandler = this;
            frame.label = 1;
            result = ((Function1) block).invoke(frame);
            // A suspended block propagates the marker up the stack; the response then arrives
            // later through invokeSuspend.
            if (result == suspended) {
               return suspended;
            }
            handler = this;
         } catch (Exception ex) {
            error = ex;
            ApiResult.Companion companion = ApiResult.Companion;
            return ApiResult.wrap(ResultKt.createFailure(ApiError.Companion.fromException(error)));
         }
      }

      try {
         // Both the direct and the resumed paths meet here with a Response in result.
         return handler.handleResponse((Response) result);
      } catch (Exception ex) {
         error = ex;
      }
      ApiResult.Companion companion = ApiResult.Companion;
      return ApiResult.wrap(ResultKt.createFailure(ApiError.Companion.fromException(error)));
   }

   @NotNull
   public final <T> Object handleResponse(@NotNull Response<ApiResponse<T>> response) {
      // Throws when response is null, before any parsing.
      Intrinsics.checkNotNullParameter(response, decryptString(new byte[]{}, new byte[]{}));

      Object outcome;
      try {
         Object failure;
         // Retrofit counts codes 200 through 299 as successful; any other code, such as 404,
         // becomes an httpError carrying that code.
         if (response.isSuccessful()) {
            ApiResponse<T> body = response.body();
            if (body != null) {
               return processResponse(body);
            }

            ApiResult.Companion companion = ApiResult.Companion;
            failure = ResultKt.createFailure(ApiError.Unknown.INSTANCE);
         } else {
            ApiResult.Companion companion = ApiResult.Companion;
            failure = ResultKt.createFailure(ApiError.Companion.httpError(response.code()));
         }

         outcome = ApiResult.wrap(failure);
      } catch (Exception e) {
         ApiResult.Companion companion = ApiResult.Companion;
         outcome = ApiResult.wrap(ResultKt.createFailure(ApiError.Companion.fromException(e)));
      }

      return outcome;
   }

   @NotNull
   public final <T> Object processResponse(@NotNull ApiResponse<T> response) {
      Intrinsics.checkNotNullParameter(response, decryptString(new byte[]{}, new byte[]{}));
      int status = response.getStatus();
      ApiError error;
      Object outcome;
      switch(status) {
      // Status 0 means success only if a result is present; a null result becomes Unknown.
      case 0:
         outcome = response.getResult();
         if (outcome != null) {
            // The raw result itself becomes the outcome and is wrapped as a success below.
            ApiResult.Companion companion = ApiResult.Companion;
         } else {
            ApiResult.Companion companion = ApiResult.Companion;
            error = ApiError.Unknown.INSTANCE;
            outcome = ResultKt.createFailure(error);
         }
         break;
      // Status 210 maps to Timeout without consulting msg.
      case 210:
         ApiResult.Companion timeoutCompanion = ApiResult.Companion;
         error = ApiError.Timeout.INSTANCE;
         outcome = ResultKt.createFailure(error);
         break;
      default:
         // A non-empty server msg wins; for example, status 101 with an empty msg takes its text
         // from messageForStatus(101).
         String message = (response.getMsg().length() > 0 ? 1 : 0) != 0 ? response.getMsg()
               : messageForStatus(response.getStatus());
         ApiResult.Companion errorCompanion = ApiResult.Companion;
         error = ApiError.Companion.create(response.getStatus(), message);
         outcome = ResultKt.createFailure(error);
      }

      return ApiResult.wrap(outcome);
   }
}
