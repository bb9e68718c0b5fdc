/*
 * Groups a list of Tab4SubModel items, stored by reference as passed.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

public class Tab4Model {
    public List<Tab4SubModel> mTab4SubModels;

    public Tab4Model(List<Tab4SubModel> tab4SubModels) {
        mTab4SubModels = tab4SubModels;
    }
}
