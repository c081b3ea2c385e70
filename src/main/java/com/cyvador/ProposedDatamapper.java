/*
 * Converts server model objects into forms for display or storage. A proposed work becomes an
 * ordered map of labels to text. Either estimation response type becomes an EstimationWork whose
 * image list is flattened into one comma-joined string. The two mappingEstimation overloads copy
 * the same fields and differ only in the source type and in how the separator is placed.
 */
package com.cyvador;

import com.quanobex.model.EstimationResponse;
import com.quanobex.model.EstimationWork;
import com.quanobex.model.EstimationWorkResponse;
import com.quanobex.model.ProposedWork;

import java.util.LinkedHashMap;

public class ProposedDatamapper {

    /**
     * Each value is built by string concatenation, so a null getter result becomes the text "null"
     * rather than a null entry. The LinkedHashMap keeps keys in insertion order, which fixes the
     * order in which they are shown.
     */
    public LinkedHashMap<String, String> mappingWork(ProposedWork ProposedWork){
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("Work Title", ""+ProposedWork.getWorkTitle());
        hashMap.put("District", ""+ProposedWork.getDistrict());
        hashMap.put("Taluka", ""+ProposedWork.getTaluka());
        hashMap.put("Village", ""+ProposedWork.getVillage());
        hashMap.put("Plan", ""+ProposedWork.getPlan());
        hashMap.put("Scheme", ""+ProposedWork.getScheme());
        hashMap.put("IAName", ""+ProposedWork.getIaName());
        hashMap.put("Ward", ""+ProposedWork.getWard());
        return hashMap;
    }

    public EstimationWork mappingEstimation(EstimationWorkResponse estimationResponse){
        EstimationWork estimationWork = new EstimationWork();
        estimationWork.setRemarks(estimationResponse.getRemarks());
        estimationWork.setPreviousWorkEstimationStatus(estimationResponse.getPreviousWorkEstimationStatus());
        estimationWork.setWorkEstimationId(estimationResponse.getWorkEstimationId());
        estimationWork.setiMEI(estimationResponse.getIMEI());
        StringBuffer imageStr = new StringBuffer();
        if (estimationResponse.getWorkEstimationImages()!=null) {
            // comma-separated image list, no separator after the last one
            for (int i = 0; i < estimationResponse.getWorkEstimationImages().size(); i++) {
                // A comma follows every element except the last. For images "a", "b", "c", indices
                // 0 and 1 append "a," and "b," and index 2 appends "c", giving "a,b,c".
                if (i < estimationResponse.getWorkEstimationImages().size() - 1) {
                    imageStr.append(estimationResponse.getWorkEstimationImages().get(i).getImage() + ",");
                } else {
                    imageStr.append(estimationResponse.getWorkEstimationImages().get(i).getImage());
                }
            }
            // An empty, non-null list still sets the field, to the empty string.
            estimationWork.setWorkEstimationImages(imageStr.toString());
        }
        estimationWork.setProposedWorkId(estimationResponse.getProposedWorkId());
        return estimationWork;
    }

    public EstimationWork mappingEstimation(EstimationResponse estimationResponse){
        EstimationWork estimationWork = new EstimationWork();
        estimationWork.setRemarks(estimationResponse.getRemarks());
        estimationWork.setPreviousWorkEstimationStatus(estimationResponse.getPreviousWorkEstimationStatus());
        estimationWork.setWorkEstimationId(estimationResponse.getWorkEstimationId());
        estimationWork.setiMEI(estimationResponse.getIMEI());
        // Image names are joined with commas as above; a null image list leaves the field unset.
        if (estimationResponse.getWorkEstimationImages() != null) {
            StringBuffer imageStr = new StringBuffer();
            for (int i = 0; i < estimationResponse.getWorkEstimationImages().size(); i++) {
                // Writing the comma before every element after the first gives the same "a,b,c" as
                // the other overload, without comparing against the list size.
                if (i > 0) {
                    imageStr.append(",");
                }
                imageStr.append(estimationResponse.getWorkEstimationImages().get(i).getImage());
            }
            estimationWork.setWorkEstimationImages(imageStr.toString());
        }
        estimationWork.setProposedWorkId(estimationResponse.getProposedWorkId());
        return estimationWork;
    }
}
