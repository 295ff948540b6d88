package uz24.com.immigration.api.response;

/**
 * 获取验证码
 */
public class GetCodeResponse extends BaseResponse {

}
