/*
 * Shows a single Banner widget that pages automatically. The static launch helper starts the
 * activity with a "source" string extra. In onCreate the layout is inflated and ButterKnife fills
 * the banner field. An inline JSON string is then parsed with Gson into a HomeSkuBean, and the
 * banner gets its delay, autoplay flag and HomeSkuLoader before it is started.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeSkuBean;
import com.google.gson.Gson;
import com.youth.banner.Banner;

public class BannerTestActivity extends BaseActivity {


    /**
     * Not private, because BannerTestActivity_ViewBinding assigns this field directly; it stays
     * null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.test_banner)
    Banner testBanner;

    /**
     * Builds an explicit intent and copies source into the "source" extra. A context that is not
     * an Activity also needs FLAG_ACTIVITY_NEW_TASK, which Android requires for startActivity from
     * outside an activity.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, BannerTestActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * 获取埋点页面名称
     */
    @Override
    public String getPage() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_test);
        // Must come after setContentView, since the binding looks up R.id.test_banner in the decor
        // view and throws if the view is not yet in the hierarchy.
        ButterKnife.bind(this);

        // Fixed response in the shape code, msg, timestamp and a data array of six entries; each
        // entry has an id (15 to 20), title, cover URL, comma-separated labels, detail text and
        // favorableRate given as a string such as "89.99".
        String data = "{\n" +
                "    \"code\": 1,\n" +
                "    \"msg\": \"\",\n" +
                "    \"timestamp\": 1642820144829,\n" +
                "    \"data\": [\n" +
                "        {\n" +
                "            \"id\": 15,\n" +
                "            \"title\": \"婚姻危机\",\n" +
                "            \"cover\": \"http://images.example/4f0a8ccd-0965-46a2-bb2e-a018c6dcc619.jpg\",\n" +
                "            \"labels\": \"恩,婚姻危机\",\n" +
                "            \"detail\": \"达·芬奇在不经意间这样说过，大胆和坚定的决心能够抵得上武器的精良。这似乎解答了我的疑惑。 富勒说过一句富有哲理的话，苦难磨炼一些人，也毁灭另一些人。这不禁令我深思。 屠格涅夫曾经说过，你想成为幸福的人吗？但愿你首先学会吃得起苦。带着这句话，我们还要更加慎重的审视这个问题。\",\n" +
                "            \"favorableRate\": \"89.99\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 16,\n" +
                "            \"title\": \"恋爱挽回\",\n" +
                "            \"cover\": \"http://images.example/702a3fcb-bf3a-4156-b120-f6ddba4df490.jpg\",\n" +
                "            \"labels\": \"恋爱,挽回\",\n" +
                "            \"detail\": \"达·芬奇在不经意间这样说过，大胆和坚定的决心能够抵得上武器的精良。这似乎解答了我的疑惑。 富勒说过一句富有哲理的话，苦难磨炼一些人，也毁灭另一些人。这不禁令我深思。 屠格涅夫曾经说过，你想成为幸福的人吗？但愿你首先学会吃得起苦。带着这句话，我们还要更加慎重的审视这个问题。\",\n" +
                "            \"favorableRate\": \"89\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 17,\n" +
                "            \"title\": \"情感经营\",\n" +
                "            \"cover\": \"http://images.example/0e316e2c-38fe-4cc8-874a-90c5753e40a9.jpg\",\n" +
                "            \"labels\": \"情感,经营\",\n" +
                "            \"detail\": \"达·芬奇在不经意间这样说过，大胆和坚定的决心能够抵得上武器的精良。这似乎解答了我的疑惑。 富勒说过一句富有哲理的话，苦难磨炼一些人，也毁灭另一些人。这不禁令我深思。 屠格涅夫曾经说过，你想成为幸福的人吗？但愿你首先学会吃得起苦。带着这句话，我们还要更加慎重的审视这个问题。\",\n" +
                "            \"favorableRate\": \"97\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 18,\n" +
                "            \"title\": \"摆脱单身\",\n" +
                "            \"cover\": \"http://images.example/98fc9254-6524-41fd-8f09-2eb5b7be924a.jpg\",\n" +
                "            \"labels\": \"单身,脱单\",\n" +
                "            \"detail\": \"达·芬奇在不经意间这样说过，大胆和坚定的决心能够抵得上武器的精良。这似乎解答了我的疑惑。 富勒说过一句富有哲理的话，苦难磨炼一些人，也毁灭另一些人。这不禁令我深思。 屠格涅夫曾经说过，你想成为幸福的人吗？但愿你首先学会吃得起苦。带着这句话，我们还要更加慎重的审视这个问题。\",\n" +
                "            \"favorableRate\": \"81\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 19,\n" +
                "            \"title\": \"性爱健康\",\n" +
                "            \"cover\": \"http://images.example/9718b381-d633-4a34-8158-4d0ed1b0e81c.jpg\",\n" +
                "            \"labels\": \"性爱,咨询\",\n" +
                "            \"detail\": \"　了解清楚性爱到底是一种怎么样的存在，是解决一切问题的关键。 而这些并不是完全重要，更加重要的问题是， 我们不得不面对一个非常尴尬的事实，那就是， 每个人都不得不面对这些问题。 在面对这种问题时， 我们一般认为，抓住了问题的关键，其他一切则会迎刃而解。 每个人都不得不面对这些问题。 在面对这种问题时， 了解清楚性爱到底是一种怎么样的存在，是解决一切问题的关键。 性爱，到底应该如何实现。 在这种困难的抉择下，本人思来想去，寝食难安。\",\n" +
                "            \"favorableRate\": \"88\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 20,\n" +
                "            \"title\": \"个人成长\",\n" +
                "            \"cover\": \"http://images.example/c193940b-4129-4515-b3b3-c77537d99763.jpg\",\n" +
                "            \"labels\": \"情感,赚钱脱单,1234\",\n" +
                "            \"detail\": \"对我个人而言，成长不仅仅是一个重大的事件，还可能会改变我的人生。 经过上述讨论， 可是，即使是这样，成长的出现仍然代表了一定的意义。 一般来说， 德国说过一句富有哲理的话，只有在人群中间，才能认识自己。我希望诸位也能好好地体会这句话。 成长的发生，到底需要如何做到，不成长的发生，又会如何产生。 从这个角度来看， 可是，即使是这样，成长的出现仍然代表了一定的意义。 问题的关键究竟为何？ 王阳明在不经意间这样说过，故立志者，为学之心也；为学者，立志之事也。这不禁令我深思。1\",\n" +
                "            \"favorableRate\": \"96.99\"\n" +
                "        }\n" +
                "    ]\n" +
                "}";
        HomeSkuBean bean = new Gson().fromJson(data, HomeSkuBean.class);
        // The delay is in milliseconds, so with autoplay on the banner moves to the next page
        // every 2 seconds.
        testBanner.setDelayTime(2000);
        testBanner.isAutoPlay(true);
        // The loader decides how each banner page is drawn, so it must be set before start()
        // builds the pages.
        testBanner.setImageLoader(new HomeSkuLoader());

        // Called last so that the delay, autoplay flag and loader set above are in place when the
        // banner starts.
        testBanner.start();
    }

}
