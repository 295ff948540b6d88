/*
 * Gives BasicPageResponse a concrete type for paged Project results.
 */
package uz24.com.immigration.adapter.page;

import sdk.page.BasicPageResponse;

import uz24.com.immigration.api.response.model.Project;

public class ProjectPageResponse extends BasicPageResponse<Project> {

}
