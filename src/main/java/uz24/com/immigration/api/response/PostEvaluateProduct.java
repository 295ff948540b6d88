package uz24.com.immigration.api.response;

/**
 * 浏览项目提交评价的返回接口
 */
public class PostEvaluateProduct extends BaseResponse{
}
