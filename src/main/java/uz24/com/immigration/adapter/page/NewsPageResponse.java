/*
 * Gives BasicPageResponse a concrete type for paged News results.
 */
package uz24.com.immigration.adapter.page;

import sdk.page.BasicPageResponse;

import uz24.com.immigration.api.response.model.News;

public class NewsPageResponse extends BasicPageResponse<News> {

}
