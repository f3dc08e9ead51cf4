/*
 * Mapping step for RxJava: apply casts its input to BaseResponse and hands back that same object;
 * the constructor stores nothing.
 */
package app.network.api;

import com.wellazo.mybase.http.base.BaseResponse;

import io.reactivex.functions.Function;

public class BaseResponseMapper7 implements Function {

   public BaseResponseMapper7(HttpRepository repository) {
   }

   @Override
   public Object apply(Object response) throws Exception {
      return (BaseResponse) response;
   }
}
